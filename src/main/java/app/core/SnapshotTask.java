package app.core;

/** Creates a snapshot, under the registry's lock, with block. */
public final class SnapshotTask implements Action {
    public final int kind;
    public final Action block;

    public SnapshotTask(int kind, Action block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke(Object invalid) {
        return this.block.invoke(invalid);
    }
}
