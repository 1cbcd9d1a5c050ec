/*
 * Shows a two-line text: today's date in the medium localized style, then the current weather or a
 * hint. It builds its own WeatherEvents and WeatherRepository on a main-thread scope and registers
 * itself as their weather callback and with the TimeChangeMonitor. Each result reaches invoke, is
 * kept in weather and redrawn by show. Monitor start and time changes also redraw, and destroying
 * the activity cancels the scope along with any fetch still running in it.
 */
package app.core

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import dralalio.launcher.R
import java.lang.ref.WeakReference
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The home screen's at-a-glance line: today's date from the TimeChangeMonitor and the weather of
 * the saved location, refreshed on each start (the date also on a time or zone change); a tap runs
 * WeatherRepository.refreshWeather.
 */
class WeatherGlance(val activity: ComponentActivity, val view: TextView) : Callback, MonitorCallback {
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the rest; Main lets show() write to
     * the view.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val preferences = activity.getSharedPreferences(PREFERENCES, 0)
    val provider = WeatherSettingsProvider(preferences)
    val monitor = TimeChangeMonitor(activity, DismissHost(activity))
    val repository: WeatherRepository
    /**
     * A WeatherData, the NoWeatherDataException from WeatherEvents.deliver, or null until a result
     * arrives; show() picks its text by this type.
     */
    var weather: Any? = null

    init {
        val api = WeatherApi(preferences)
        val bridge = ActivityBridge(activity)
        val events = WeatherEvents(activity, preferences, api, provider, scope)
        // Set before any fetch, so WeatherEvents.refreshAll, which returns early without a target,
        // calls back here.
        events.target = WeakReference(this)
        repository = WeatherRepository(activity, preferences, NightModeTrigger(activity), bridge, events, scope, bridge, events,
            LocationStore(activity, api), AppLogger("Weather"), provider, WeatherFormatter(activity))
        monitor.callbacks.items.add(this)
        view.setOnClickListener { scope.launch { repository.refreshWeather(WeakReference(this@WeatherGlance)) } }
        // WeatherEvents launches its fetches in this same scope, so cancelling it also drops their
        // callbacks.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) scope.cancel()
        })
        show()
    }

    /**
     * Each monitor start redraws the date and asks the repository to schedule a refresh.
     */
    override fun onMonitorStarted() {
        show()
        repository.scheduleRefresh()
    }

    override fun onTimeChanged() {
        show()
    }

    override fun invoke(arg: Any?): Any? {
        weather = arg
        show()
        return null
    }

    fun show() {
        val date = monitor.currentTime.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        val data = weather
        val text = when (data) {
            is WeatherData -> {
                // The forecast temperature is taken as Celsius and converted only when another
                // unit is chosen; that unit's suffix follows the value, e.g. °F.
                val unit = provider.weatherUnit()
                val celsius = data.current.temperature
                val value = if (unit == WeatherUnit.Celsius) celsius else UnitConverter.convert(celsius)
                val place = data.place?.let { " · $it" } ?: ""
                TemperatureFormatter.format(value) + unit.suffix + " " + data.current.condition.description + place
            }
            // null means nothing was delivered yet; any other value, such as the exception, shows
            // weather_none.
            null -> activity.getString(R.string.weather_tap_to_set)
            else -> activity.getString(R.string.weather_none)
        }
        view.text = date + "\n" + text
    }

    companion object {
        const val PREFERENCES = "weather"

        /**
         * Puts the line at the foot of the home screen's root; what else the root holds keeps clear
         * of it through its bottom padding.
         */
        @JvmStatic
        fun attach(activity: ComponentActivity): WeatherGlance {
            val view = TextView(activity)
            view.id = R.id.at_a_glance
            view.gravity = Gravity.CENTER
            view.setTextColor(activity.getColor(R.color.at_a_glance_text))
            // The activity must already hold a view with id home_root, or the !! throws.
            val root = activity.findViewById<ViewGroup>(R.id.home_root)!!
            root.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
            // On every layout of the line, each sibling's bottom padding is set to the line's
            // height, replacing its own padding; the inequality check skips setPadding once they
            // match, so the padding does not keep requesting new layouts.
            view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                for (i in 0 until root.childCount) {
                    val other = root.getChildAt(i)
                    if (other !== view && other.paddingBottom != view.height) {
                        other.setPadding(other.paddingLeft, other.paddingTop, other.paddingRight, view.height)
                    }
                }
            }
            return WeatherGlance(activity, view)
        }
    }
}
