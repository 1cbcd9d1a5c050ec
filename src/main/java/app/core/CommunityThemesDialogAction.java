package app.core;

/** The community themes sheet's choices: 0 share a theme, 1 import one. */
public final class CommunityThemesDialogAction {
    public final Runnable onShare;
    public final Runnable onImport;

    public CommunityThemesDialogAction(Runnable onShare, Runnable onImport) {
        this.onShare = onShare;
        this.onImport = onImport;
    }
}
