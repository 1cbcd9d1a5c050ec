package app.core;

/** A named reference, resolved once its holder is known. */
public final class NamedRef implements Entry {
    public final String name;
    public final ResultHolder resolved;
    public final Object scope;

    public NamedRef(String name, ResultHolder resolved, Object scope) {
        this.name = name;
        this.resolved = resolved;
        this.scope = scope;
    }
}
