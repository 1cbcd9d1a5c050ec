package app.core;

/** Builder of a lite message; after build() the next change works on a copy. */
public class BaseHandler {
    public final ProtoMessage defaultInstance;
    public ProtoMessage target;
    public boolean built;

    public BaseHandler(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.target = (ProtoMessage) defaultInstance.dynamicMethod(4);
    }

    public final void ensureMutable() {
        if (this.built) {
            this.target = this.target.copy();
            this.built = false;
        }
    }

    public final ProtoMessage build() {
        this.built = true;
        return this.target;
    }
}
