package app.core;

/** Stores the icon size percentage picked on the slider (type 23). */
public final class ScaleAction {
    public final int type;
    public final PickerContext launcher;

    public ScaleAction(int type, PickerContext launcher) {
        this.type = type;
        this.launcher = launcher;
    }

    public void onValueChanged(int percentage) {
        this.launcher.sharedPrefs.edit().putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", percentage).apply();
    }
}
