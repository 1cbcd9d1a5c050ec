package app.core;

/** The optional-update tip; its preference holds the version whose tip was dismissed. */
public final class OptionalUpdateTip {
    public static final TipCompanion Companion = new TipCompanion();
    public static final PropertyRef[] PROPERTIES = {new PropertyRef(OptionalUpdateTip.class, "dismissedVersion")};
    public final PreferenceValue preference;

    public OptionalUpdateTip(PreferenceValue preference) {
        this.preference = preference;
    }
}
