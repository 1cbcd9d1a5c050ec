package app.core;

import dralalio.launcher.weather.NoWeatherDataException;

/** Hears the weather strip's scrolling and the weather error tile's retry. */
public interface TileScrollListener {
    void onScrolled(int position);

    void onError(String reason, NoWeatherDataException exception);
}
