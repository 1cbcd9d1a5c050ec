/*
 * get builds a URL from the configured base, appends one path segment and the query pairs, runs a
 * blocking OkHttp call and parses the body as a JSON object. geocode and reverse use it directly
 * and pass JSON errors up. forecast turns the answer into WeatherData and wraps any IO or JSON
 * failure in NoWeatherDataException. A 404 is the one answer that is not an error: get returns
 * null, geocode and reverse return null too, and forecast throws.
 */
package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.WeatherCondition;
import dralalio.launcher.weather.NoWeatherDataException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client of the weather server, whose base URL is the setting KEY_BASE_URL: forecasts by
 * coordinates, places by name (geocoding) and by coordinates (reverse geocoding). Blocking: call it
 * off the main thread.
 */
public final class WeatherApi {
    public static final String KEY_BASE_URL = "weather_server_url";
    public final SharedPreferences preferences;
    /**
     * One client per instance; OkHttp clients keep their own connection pool and threads, so
     * reusing one saves setup on each request.
     */
    public final OkHttpClient client = new OkHttpClient();

    public WeatherApi(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The answer to a GET of path with the query pairs, or null for 404. */
    public final JSONObject get(String path, String... query) throws IOException, JSONException {
        // The base URL is read on every call, so a changed setting takes effect on the next
        // request.
        String base = this.preferences.getString(KEY_BASE_URL, null);
        HttpUrl url = base == null ? null : HttpUrl.parse(base);
        // A missing setting and one HttpUrl cannot parse, such as a base without an http or https
        // scheme, both end here.
        if (url == null) {
            throw new IOException("no weather server set");
        }
        // addPathSegment percent-encodes path and appends it, e.g. a base path /api becomes
        // /api/forecast.
        HttpUrl.Builder builder = url.newBuilder().addPathSegment(path);
        // query holds name, value pairs; i + 1 < length stops before an unpaired last name, so
        // ("lat", "1.0", "lon") adds only lat=1.0.
        for (int i = 0; i + 1 < query.length; i += 2) {
            builder.addQueryParameter(query[i], query[i + 1]);
        }
        // execute() blocks until the answer arrives; try-with-resources closes the response on
        // every path, including the 404 return and the throws.
        try (Response response = this.client.newCall(new Request.Builder().url(builder.build()).build()).execute()) {
            // Checked before isSuccessful, which is false for 404, so a 404 is null and not an
            // error.
            if (response.code() == 404) {
                return null;
            }
            // Any other code outside 200 to 299 fails, e.g. 500 gives "weather server answered
            // 500".
            if (!response.isSuccessful()) {
                throw new IOException("weather server answered " + response.code());
            }
            // string() reads the whole body into memory; a body that is not a JSON object throws
            // JSONException.
            return new JSONObject(response.body().string());
        }
    }

    /** The place named by the search, or null when none matches. */
    public final LocationResult geocode(String query) throws IOException, JSONException {
        // The answer must have lat, lon and name, else JSONException; coordinates are narrowed
        // from double to float.
        JSONObject place = get("geocode", "q", query);
        return place == null ? null : new LocationResult(new Coordinates((float) place.getDouble("lat"), (float) place.getDouble("lon")), place.getString("name"));
    }

    /** The name of the place at the point, or null when none is near. */
    public final String reverse(Coordinates point) throws IOException, JSONException {
        // Both coordinates go out with four decimals through format.
        JSONObject place = get("reverse", "lat", format(point.latitude), "lon", format(point.longitude));
        return place == null ? null : place.getString("name");
    }

    public final WeatherData forecast(LocationResult location) throws NoWeatherDataException {
        try {
            Coordinates point = location.coordinates;
            JSONObject answer = get("forecast", "lat", format(point.latitude), "lon", format(point.longitude));
            // A 404 becomes NoWeatherDataException with no cause, unlike the wrapped failures
            // below.
            if (answer == null) {
                throw new NoWeatherDataException("no forecast for the location", null);
            }
            JSONObject now = answer.getJSONObject("current");
            // Needs temp, precipitation and a weather object; any missing key fails the whole
            // forecast.
            CurrentWeather current = new CurrentWeather((float) now.getDouble("temp"), (float) now.getDouble("precipitation"), condition(now));
            ArrayList<HourlyWeatherDataPoint> hourly = new ArrayList<>();
            JSONArray hours = answer.getJSONArray("hourly");
            for (int i = 0; i < hours.length(); i++) {
                JSONObject hour = hours.getJSONObject(i);
                // Hour times come in seconds and are turned into ms, e.g. 3600 becomes 3600000.
                hourly.add(new HourlyWeatherDataPoint(hour.getLong("time") * 1000L, (float) hour.getDouble("temp"), (float) hour.getDouble("precipitation"), condition(hour)));
            }
            ArrayList<DailyWeatherDataPoint> daily = new ArrayList<>();
            JSONArray days = answer.getJSONArray("daily");
            for (int i = 0; i < days.length(); i++) {
                JSONObject day = days.getJSONObject(i);
                // day is turned from seconds into ms like the hourly times.
                daily.add(new DailyWeatherDataPoint(day.getLong("day") * 1000L, day.getLong("sunrise"), day.getLong("sunset")));
            }
            // The place name comes from the location passed in, not from the answer; time and
            // validUntil are scaled from seconds to ms.
            return new WeatherData(location.name, current, hourly, daily, answer.getLong("time") * 1000L, answer.getLong("validUntil") * 1000L);
        } catch (IOException | JSONException e) {
            // Both failure kinds are rethrown as one exception type with the original kept as
            // cause.
            throw new NoWeatherDataException(e.getMessage(), e);
        }
    }

    private static WeatherCondition condition(JSONObject json) throws JSONException {
        JSONObject weather = json.getJSONObject("weather");
        // Each point's weather object must carry description, id and icon.
        return new WeatherCondition(weather.getString("description"), weather.getInt("id"), weather.getString("icon"));
    }

    private static String format(float degrees) {
        // Locale.ROOT keeps a dot as decimal separator in any device locale, and %.4f rounds to
        // four places, e.g. 59.91273 becomes 59.9127.
        return String.format(Locale.ROOT, "%.4f", degrees);
    }
}
