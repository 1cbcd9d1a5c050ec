package app.core

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.location.LocationManager
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.weather.NoWeatherDataException
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fetches the forecast for the device location or a chosen one and hands the WeatherData, or the
 * NoWeatherDataException, to the callback; remembers the source and the last forecast.
 */
class WeatherEvents(val context: Context,
                    val preferences: SharedPreferences,
                    val api: WeatherApi,
                    val provider: WeatherSettingsProvider,
                    val scope: CoroutineScope) : IconSlot {
    @JvmField
    var target: WeakReference<Callback>? = null

    @JvmField
    var cached: WeatherData? = null

    override fun locationSources(): Selection<LocationSource> {
        // With nothing saved the user is asked.
        return Selection(listOf(LocationSource.valueOf(preferences.getString(KEY_SOURCE, null) ?: LocationSource.ASK.name)))
    }

    /** Fetches again for the saved source, quietly, for the last callback. */
    override fun refreshAll() {
        val callback = target ?: return
        when (locationSources().items.firstOrNull()) {
            LocationSource.DEVICE -> if (LocationAccess.isEnabled(context)) publish(callback, false, true)
            LocationSource.MANUAL -> provider.coordinates()?.let {
                deliver(callback, true) { LocationResult(it, preferences.getString(WeatherSettingsProvider.KEY_PLACE, null)) }
            }
            else -> {}
        }
    }

    /** Weather for the device location; clearCache drops the last forecast, silent shows no error. */
    fun publish(callback: WeakReference<Callback>, clearCache: Boolean, silent: Boolean) {
        preferences.edit().putString(KEY_SOURCE, LocationSource.DEVICE.name).apply()
        if (clearCache) {
            cached = null
        }
        deliver(callback, silent) { deviceLocation() }
    }

    /** Weather for a chosen location, which is saved as the source. */
    fun loadFor(callback: WeakReference<Callback>, location: LocationResult) {
        provider.saveLocation(location)
        preferences.edit().putString(KEY_SOURCE, LocationSource.MANUAL.name).apply()
        cached = null
        deliver(callback, false) { location }
    }

    fun deliver(callback: WeakReference<Callback>, silent: Boolean, location: () -> LocationResult?) {
        target = callback
        scope.launch {
            val result: Any = try {
                val last = cached
                if (last != null && System.currentTimeMillis() - last.timestamp < FRESH_MILLIS) {
                    last
                } else {
                    withContext(Dispatchers.IO) {
                        val place = location() ?: throw NoWeatherDataException("no location", null)
                        api.forecast(place)
                    }.also { cached = it }
                }
            } catch (e: NoWeatherDataException) {
                if (!silent) {
                    Toast.makeText(context, R.string.weather_none, Toast.LENGTH_SHORT).show()
                }
                e
            }
            callback.get()?.invoke(result)
        }
    }

    /** The last known device location with its place name; null without one or the permission. */
    fun deviceLocation(): LocationResult? {
        val manager = context.getSystemService(LocationManager::class.java) ?: return null
        var best: Location? = null
        try {
            for (name in manager.getProviders(true)) {
                val location = manager.getLastKnownLocation(name) ?: continue
                if (best == null || location.time > best.time) {
                    best = location
                }
            }
        } catch (e: SecurityException) {
            return null
        }
        val found = best ?: return null
        return LocationStore(context, api).resolve(arrayOf(Coordinates(found.latitude.toFloat(), found.longitude.toFloat())))
    }

    companion object {
        const val KEY_SOURCE = "weather_location_source"
        const val FRESH_MILLIS = 30 * 60 * 1000L
    }
}
