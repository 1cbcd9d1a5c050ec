package app.core;

/** The app's state as the settings see it: the release notes of the installed version. */
public final class AppState implements SnapshotHolder {
    public final CharSequence releaseNotes;

    public AppState(CharSequence releaseNotes) {
        this.releaseNotes = releaseNotes;
    }

    @Override
    public StateSnapshot snapshot() {
        return new StateSnapshot(this.releaseNotes);
    }
}
