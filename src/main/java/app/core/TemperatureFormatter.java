package app.core;

public final class TemperatureFormatter {
    private TemperatureFormatter() {
    }

    /** Whole degrees, rounded half up: 21.5 gives "22". */
    public static String format(float temperature) {
        return Integer.toString(Math.round(temperature));
    }
}
