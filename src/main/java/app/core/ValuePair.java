/*
 * An immutable pair with value equality over both components; either component may be null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ValuePair && Intrinsics.areEqual(this.first, ((ValuePair) other).first)
                && Intrinsics.areEqual(this.second, ((ValuePair) other).second);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(first) + hash(second), with null counted as 0; e.g. hashes 1 and 2
        // give 33. Equal pairs therefore hash alike.
        return (this.first == null ? 0 : this.first.hashCode()) * 31 + (this.second == null ? 0 : this.second.hashCode());
    }
}
