/*
 * A Definition whose create builds a new controller or factory on each call, chosen by kind: kinds
 * 7 through 15 each map to one class, and any other kind throws.
 */
package app.core;

/** Definitions of the app's controllers; kind picks the one it makes. */
public final class RetryPolicy implements Definition {
    public final int kind;

    public RetryPolicy(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create() {
        switch (this.kind) {
            case 7: return new IconController();
            case 8: return new AppController();
            case 9: return new WallpaperController();
            case 10: return new ThemeController();
            case 11: return new SearchController();
            case 12: return new ActionFactory();
            case 13: return new FolderController();
            case 14: return new ShortcutController();
            case 15: return new WidgetController();
            // For example, kind 6 or 16 fails here with the message "No definition of kind 6" or
            // "No definition of kind 16".
            default: throw new IllegalArgumentException("No definition of kind " + this.kind);
        }
    }
}
