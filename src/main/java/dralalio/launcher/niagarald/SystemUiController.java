package dralalio.launcher.niagarald;

/** The status bar the launcher may hide; state says whether the system lets it. */
public final class SystemUiController {
    public final State state;

    public SystemUiController(boolean canHideStatusBar) {
        this.state = new State(canHideStatusBar);
    }

    public final State getState() {
        return this.state;
    }

    public final void setStatusBarHidden(boolean hidden) {
        this.state.statusBarHidden = hidden && this.state.canHideStatusBar;
    }

    public static final class State {
        public final boolean canHideStatusBar;
        public boolean statusBarHidden;

        public State(boolean canHideStatusBar) {
            this.canHideStatusBar = canHideStatusBar;
        }
    }
}
