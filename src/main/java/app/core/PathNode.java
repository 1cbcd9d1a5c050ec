package app.core;

/** Step of a vector path; kind tells which command. */
public abstract class PathNode {
    public final int kind;

    public PathNode(int kind) {
        this.kind = kind;
    }
}
