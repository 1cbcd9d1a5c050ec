package app.core;

import dralalio.launcher.R;
import dralalio.launcher.backend.weather.model.WeatherCondition;

public final class ForecastMapper {
    public static final int CLEAR = 0;
    public static final int CLOUDS = 1;
    public static final int RAIN = 2;
    public static final int SNOW = 3;
    public static final int THUNDER = 4;
    public static final int MIST = 5;

    private ForecastMapper() {
    }

    /** Thermometer icon for a temperature in the shown unit's number: below 10, to 25, above. */
    public static int icon(float temperature) {
        if (temperature < 10.0F) {
            return R.drawable.ic_weather_temp_cold;
        }
        return temperature <= 25.0F ? R.drawable.ic_weather_temp_mild : R.drawable.ic_weather_temp_hot;
    }

    /** Condition group of a weather id (2xx thunder, 3xx/5xx rain, 6xx snow, 7xx mist, 800 clear). */
    public static int code(WeatherCondition condition) {
        int group = condition.id / 100;
        switch (group) {
            case 2:
                return THUNDER;
            case 3:
            case 5:
                return RAIN;
            case 6:
                return SNOW;
            case 7:
                return MIST;
            default:
                return condition.id == 800 ? CLEAR : CLOUDS;
        }
    }
}
