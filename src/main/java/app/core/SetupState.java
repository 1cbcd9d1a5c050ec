package app.core;

/** Whether the launcher's first-run setup is in progress. */
public final class SetupState {
    public final boolean inSetup;

    public SetupState(boolean inSetup) {
        this.inSetup = inSetup;
    }
}
