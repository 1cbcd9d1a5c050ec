package app.core;

/** The customization dialogs' state: theme, preview readiness and the icon-slot footer content. */
public final class IconPickerState {
    public final StateHolder themeProvider;
    public final Object previewFactory;
    public final Object iconSlots;

    public IconPickerState(StateHolder themeProvider, Object previewFactory, Object iconSlots) {
        this.themeProvider = themeProvider;
        this.previewFactory = previewFactory;
        this.iconSlots = iconSlots;
    }
}
