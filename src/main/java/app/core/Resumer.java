package app.core;

/** Completes a select with Unit when its timeout clause fires, unless a result came first. */
public final class Resumer implements Runnable {
    public final int kind;
    public final SelectState select;
    public final SelectEntry entry;

    public Resumer(int kind, SelectState select, SelectEntry entry) {
        this.kind = kind;
        this.select = select;
        this.entry = entry;
    }

    @Override
    public final void run() {
        synchronized (this.select) {
            if (this.select.resultSlot == null) {
                this.select.resultSlot = UnitValue.INSTANCE;
            }
        }
    }
}
