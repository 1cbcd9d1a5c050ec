package app.core;

/** What the widget picker was opened for; kind 3 names a placed widget by its packed value. */
public final class SelectedWidgetSpec {
    public final int kind;
    public final int colorValue;

    public SelectedWidgetSpec(int kind, int colorValue) {
        this.kind = kind;
        this.colorValue = colorValue;
    }
}
