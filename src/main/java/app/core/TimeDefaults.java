package app.core;

public abstract class TimeDefaults {
    /** Hour of the sample date-time shown in previews. */
    public static final int HOUR = 10;
}
