package app.core;

public final class UnitConverter {
    private UnitConverter() {
    }

    /** Degrees Celsius to degrees Fahrenheit. */
    public static float convert(float celsius) {
        return celsius * 9.0F / 5.0F + 32.0F;
    }
}
