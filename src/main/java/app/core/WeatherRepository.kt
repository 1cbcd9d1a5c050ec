/*
 * Works out where the weather should be loaded for, asking the user through dialogs when needed,
 * and hands the outcome to `events`. `refreshWeather` checks location access first and then
 * branches. It can go through `refreshIfStale`, which shows a source chooser or a confirmation. It
 * can also go through `updateWeatherIfNeeded`, which asks for permission before `notifyUpdate`.
 * `loadWeatherData` takes either typed coordinates, confirmed in a dialog, or a search result from
 * `parseCoordinates`, then posts `events.loadFor`. UI steps go through `weatherStore`, while
 * blocking checks run on `Dispatchers.IO` or `Default`.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences

import dralalio.launcher.backend.weather.model.WeatherCondition

import java.lang.ref.WeakReference
import java.text.NumberFormat
import java.text.ParseException
import java.util.ArrayList
import java.util.Locale

import kotlin.coroutines.resume
import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class WeatherRepository(val context: Context,
                        val preferences: SharedPreferences,
                        val weatherService: NightModeTrigger,
                        val clock: DialogHost,
                        val settings: IconSlot,
                        val scope: CoroutineScope,
                        val weatherStore: ActivityBridge,
                        val events: WeatherEvents,
                        val locationStore: LocationStore,
                        val logger: AppLogger,
                        val provider: WeatherSettingsProvider,
                        val formatter: WeatherFormatter) : WeatherDataSource {

  /**
   * Builds a fixed set of demo forecasts in the selected temperature unit.
   */
  fun getSampleForecasts(): ArrayList<ForecastItem> {
    // The unit is read once, so every demo entry is converted and suffixed the same way.
    val unit = provider.weatherUnit()

    val demoForecasts = listOf(
      Pair(28f, WeatherCondition("clear sky", 800, "01d")),
      Pair(12f, WeatherCondition("moderate rain", 501, "10d")),
      Pair(12f, WeatherCondition("squalls", 771, "50d")),
      Pair(22f, WeatherCondition("clear sky", 800, "01n")),
      Pair(26f, WeatherCondition("few clouds", 802, "03d")),
      Pair(-2f, WeatherCondition("snow", 601, "13d")),
      Pair(17f, WeatherCondition("drizzle", 301, "09d")),
      Pair(10f, WeatherCondition("few clouds", 801, "02n")),
      Pair(32f, WeatherCondition("thunderstorm", 211, "11n")),
      Pair(18f, WeatherCondition("overcast clouds", 803, "04dn")),
      Pair(0f, WeatherCondition("sleet", 611, "13d")),
      Pair(3f, WeatherCondition("fog", 741, "50d")),
      Pair(16f, WeatherCondition("heavy intensity shower rain", 522, "09d")),
    )

    // There are thirteen demo entries, and each one becomes a `ForecastItem` with id 0.
    val forecasts = ArrayList<ForecastItem>(demoForecasts.size)
    demoForecasts.forEach { (temp, weather) ->
      val tempValue = when (unit) {
        // Celsius values are used as written, and only Fahrenheit goes through
        // `UnitConverter.convert`.
        WeatherUnit.Celsius -> temp
        WeatherUnit.Fahrenheit -> UnitConverter.convert(temp)
      }

      val temperature = TemperatureFormatter.format(tempValue) + unit.suffix
      // The icon is chosen from the converted temperature, so it depends on the unit, while the
      // code comes only from the condition.
      val icon = ForecastMapper.icon(tempValue)
      val code = ForecastMapper.code(weather)
      forecasts.add(ForecastItem(0, icon, temperature, code))
    }

    return forecasts
  }

  /**
   * Empty input throws at once. Other input becomes coordinates only when it has no letters,
   * contains a space, and yields exactly two numbers within ±90 and ±180. Anything else falls
   * through to a text search.
   */
  suspend fun parseCoordinates(input: String): LocationResult {
    var coordinates: Coordinates? = null

    if (input.isEmpty()) {
      throw LocationNotFoundException()
    }

    // input containing letters is not parsed as coordinates
    if (input.any { it.isLetter() } == false) {
      // parse space separated sequence like '12.5, 45.25'
      if (input.contains(" ")) {
        try {
          // For example, "12.5, 45.25" splits into "12.5", "" and "45.25". The empty piece is
          // skipped, leaving [12.5, 45.25], and both values are in range. Input with no space,
          // such as "12.5,45.25", never reaches this parse.
          coordinates = mutableListOf<Float>().let { list ->
            input.split(" ", ",").forEach {
              if (it.isNotEmpty()) {
                list.add(it.toFloat())
              }
            }

            // An out-of-range pair like "12.5 200" yields null here, so the input is searched as
            // text instead.
            if (list.size == 2 && abs(list[0]) <= 90 && abs(list[1]) <= 180) {
              return@let Coordinates(list[0], list[1])
            }

            return@let null
          }
        } catch (e: NumberFormatException) {
        }
      }
    }

    // The var is copied to a val so that it can be smart-cast after the null check.
    val parsed = coordinates
    if (parsed != null) {
      // resolve map coordinates
      return withContext(Dispatchers.IO) {
        locationStore.resolve(arrayOf(parsed))
      }
    }

    // try resolving search query
    val location = withContext(Dispatchers.IO) {
      locationStore.search(input)
    }

    if (location == null) {
      throw LocationNotFoundException()
    }

    return location
  }

  suspend fun refreshWeather(callback: WeakReference<Callback>) {
    val enabled = withContext(Dispatchers.IO) {
      LocationAccess.isEnabled(context)
    }
    // With location off, the flow continues as not stale. The chooser then appears only if
    // `FeatureFlags.locationChoice()` is on.
    if (!enabled) {
      refreshIfStale(callback, false)
      return
    }

    // A place entered by hand is asked for again, as with nothing saved, so it can be changed.
    when (loadSavedCities()) {
      LocationSource.DEVICE -> updateWeatherIfNeeded(callback, true, true)
      LocationSource.ASK, LocationSource.MANUAL -> refreshIfStale(callback, true)
      else -> {}
    }
  }

  suspend fun loadSavedCities(): LocationSource? {
    val result = weatherStore.awaitChoices {
      settings.locationSources()
    }
    // at most one source may be selected
    require(result.items.size <= 1)
    return result.items.firstOrNull()
  }

  suspend fun getLatestLocation(): Coordinates? {
    var location: Coordinates? = null

    // The default-locale number format is handed to the editor, so coordinates use the user's
    // decimal separator.
    val pattern = NumberFormat.getNumberInstance(Locale.getDefault())
    val current = provider.coordinates()

    // The result stays null unless the block assigns it.
    weatherStore.awaitResult {
      location = formatter.editCoordinates(current, pattern)
    }

    return location
  }

  suspend fun notifyUpdate(callback: WeakReference<Callback>, clearCache: Boolean, silent: Boolean) {
    // A silent update skips the location check and its hint, and publishes directly.
    if (!silent) {
      val enabled = withContext(Dispatchers.Default) {
        weatherService.isLocationEnabled()
      }
      if (!enabled) {
        weatherStore.post {
          LocationAccess.showDisabledHint()
        }
        return
      }
    }

    weatherStore.post {
      events.publish(callback, clearCache, silent)
    }
  }

  suspend fun getCurrentWeather(): LocationResult? {
    var result: LocationResult? = null

    weatherStore.awaitResult {
      result = locationStore.pick(::parseCoordinates)
    }

    return result
  }

  suspend fun updateWeatherIfNeeded(callback: WeakReference<Callback>, clearCache: Boolean, silent: Boolean) {
    val granted = weatherStore.awaitCheck {
      weatherService.requestLocationAccess()
    }
    // A denied permission ends the update without any message.
    if (!granted) {
      return
    }

    notifyUpdate(callback, clearCache, silent)
  }

  fun scheduleRefresh() {
    weatherStore.post {
      settings.refreshAll()
    }
  }

  suspend fun refreshIfStale(callback: WeakReference<Callback>, stale: Boolean) {
    // A stale request always shows the chooser. Choice 0 updates without clearing the cache,
    // choice 1 loads from search or typed coordinates, and choice 2 does nothing.
    if (stale || FeatureFlags.locationChoice()) {
      // let the user choose how the location is obtained
      val choice = weatherStore.awaitResult {
        LocationAccess.chooseSource(stale)
      }
      when (choice.ordinal) {
        0 -> updateWeatherIfNeeded(callback, false, stale)
        1 -> loadWeatherData(callback)
        2 -> {}
        else -> throw NoWhenBranchMatchedException()
      }
      return
    }

    // Without the chooser, the load proceeds only on a positive answer to the confirmation.
    val refreshed = weatherStore.awaitResult {
      LocationAccess.confirmAccess()
    }
    if (refreshed != DialogResult.POSITIVE) {
      return
    }

    loadWeatherData(callback)
  }

  /**
   * Loads the location either from a search or from the entered coordinates
   * and hands it to the callback.
   */
  suspend fun loadWeatherData(callback: WeakReference<Callback>) {
    val useSearch = withContext(Dispatchers.IO) {
      LocationAccess.usesSearch()
    }

    val location = if (!useSearch) {
      // Null coordinates end the load with nothing posted.
      val coordinates = getLatestLocation() ?: return
      // The typed point is shown in the "weather location set" dialog; its OK keeps it, and the
      // weather loads once the dialog is closed.
      val confirm = DialogSuspendLambda(WeatherLocation(null, coordinates.latitude.toDouble(), coordinates.longitude.toDouble()),
        WeatherController(provider.preferences), WeakReference(callback), 28)
      // The coroutine stays suspended until the dialog is closed. The `isActive` check keeps a
      // cancelled or already resumed continuation from being resumed again, which would throw.
      suspendCancellableCoroutine<Unit> { cont ->
        DialogBuilder.present(context, { builder: Any? ->
          confirm.invoke(builder)
          (builder as DialogBuilder).setDialogClosedListener { _: Any?, _: Any? -> if (cont.isActive) cont.resume(Unit) }
          Unit
        })
      }
      LocationResult(coordinates, null)
    } else {
      // A null pick from the search ends the load with nothing posted.
      getCurrentWeather() ?: return
    }

    weatherStore.post {
      events.loadFor(callback, location)
    }
  }

  companion object {

    @JvmStatic
    fun parseTemperature(format: NumberFormat, text: String) = try {
      format.parse(text)?.toFloat()?.takeIf { it >= -180 && it <= 180 }
    } catch (e: ParseException) {
      null
    }
  }
}
