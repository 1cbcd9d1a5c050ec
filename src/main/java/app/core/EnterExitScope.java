package app.core;

/** Blocks run when a screen part enters and leaves; onExit may be set once. */
public final class EnterExitScope {
    public Object enterBlock;
    public Object onExit;

    public final void onEnter(Object block) {
        this.enterBlock = block;
    }
}
