package app.core;

public final class TemperatureConverter {
    private TemperatureConverter() {
    }

    /** Degrees Celsius to degrees Fahrenheit. */
    public static float convert(float celsius) {
        return celsius * 9.0f / 5.0f + 32.0f;
    }
}
