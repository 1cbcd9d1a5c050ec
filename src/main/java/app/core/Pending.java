package app.core;

/** An item of the launcher model waiting to be stored, named by its target. */
public abstract class Pending {
    public final Removal target;

    protected Pending(Removal target) {
        this.target = target;
    }

    /** Makes what the item shows ready before it is stored; nothing by default. */
    public void prepare() {
    }
}
