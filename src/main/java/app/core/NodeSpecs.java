/*
 * Factory for NodeSpec; each create call returns a new, separate instance.
 */
package app.core;

public abstract class NodeSpecs {
    public static NodeSpec create() {
        return new NodeSpec();
    }
}
