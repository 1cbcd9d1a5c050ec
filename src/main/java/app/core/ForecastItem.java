package app.core;

/** One forecast as shown: icon, temperature text and condition code. */
public final class ForecastItem {
    public final int time;
    public final int icon;
    public final String temperature;
    public final int code;

    public ForecastItem(int time, int icon, String temperature, int code) {
        this.time = time;
        this.icon = icon;
        this.temperature = temperature;
        this.code = code;
    }
}
