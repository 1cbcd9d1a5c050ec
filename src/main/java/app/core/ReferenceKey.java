/*
 * Key that builds new KeyedNode instances, or refreshes existing ones, from its type code and
 * SuspendBlock. Equality and hashing use only the type code and the other object, so the
 * transformer has no effect on whether two keys match.
 */
package app.core;

final class ReferenceKey extends NodeElement {
    public final Object other;
    public final SuspendBlock transformer;
    public final int typeCode;

    public ReferenceKey(int i, SuspendBlock suspendBlock, Object obj) {
        this.typeCode = i;
        this.transformer = suspendBlock;
        this.other = obj;
    }

    @Override
    public final EventHandlerBase create() {
        KeyedNode node = new KeyedNode();
        node.typeCode = this.typeCode;
        node.transformer = this.transformer;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && ReferenceKey.class == obj.getClass()) {
                ReferenceKey referencekey = (ReferenceKey) obj;
                // transformer is not compared, so two keys that differ only in their block are
                // equal; this.other must be non-null or this line throws NullPointerException.
                if (this.typeCode == referencekey.typeCode && this.other.equals(referencekey.other)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the type code's hash, scaled by 31, with the other object's hash, which keeps
        // it consistent with equals.
        int i = ExceptionFactory.mixBoolean(DialogFactory.hashInt(this.typeCode) * 31, 31, false);
        return this.other.hashCode() + i;
    }

    @Override
    public final void update(EventHandlerBase node) {
        // Throws ClassCastException if the node passed in is not a KeyedNode.
        KeyedNode keyedNode = (KeyedNode) node;
        keyedNode.typeCode = this.typeCode;
        keyedNode.transformer = this.transformer;
    }
}
