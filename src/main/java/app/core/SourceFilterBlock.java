/*
 * A predicate that keeps a search source only when the stored set contains it.
 */
package app.core;

import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Keeps a search source when it is among the given sources. */
public final class SourceFilterBlock implements Function1<Object, Object> {
    /**
     * The match uses the set's contains, so it depends on each source's equals and hashCode.
     */
    public final Set sources;
    /**
     * Stored with kind at construction; invoke reads neither field.
     */
    public final Continuation completion;
    public final int kind;

    public SourceFilterBlock(Set sources, Continuation completion, int kind) {
        this.sources = sources;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object source) {
        // The boolean result is boxed, since Function1 returns Object.
        return this.sources.contains(source);
    }
}
