package app.core;

/** Shows sheets; activeSheet is the one open now, null when none is. */
public final class SheetHost {
    public LauncherSheet activeSheet;
}
