/*
 * Holds a shared default NodeSpec and a lookup that returns a UiNode's owner, throwing
 * DialogFactory's illegal-state error when the node has no owner.
 */
package app.core;

public abstract class NodeOwners {
    public static final NodeSpec defaultSpec = NodeSpecs.create();

    public static final NodeOwner requireOwner(UiNode layoutNode) {
        NodeOwner owner = layoutNode.owner;
        if (owner != null) {
            return owner;
        }
        throw DialogFactory.illegalState("LayoutNode should be attached to an owner");
    }
}
