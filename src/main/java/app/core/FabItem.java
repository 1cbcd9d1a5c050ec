package app.core;

/** An options menu opened on the floating launcher button. */
public final class FabItem implements ItemTarget {
    public final LauncherItem item;

    public FabItem(LauncherItem item) {
        this.item = item;
    }

    /** The home button's menu: the button is no app, so only its own options and the launcher's show. */
    public static FabItem of(android.content.Context context) {
        PagedItem button = new PagedItem(0);
        button.label = context.getText(dralalio.launcher.R.string.app_name);
        return new FabItem(button);
    }

    @Override
    public LauncherItem getItems() {
        return this.item;
    }
}
