package app.core

import android.app.AlertDialog
import android.content.Context
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import dralalio.launcher.R
import java.text.NumberFormat
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.suspendCancellableCoroutine

/** Weather texts and the entry of a location as numbers. */
class WeatherFormatter(val context: Context) {

    /**
     * Lets the user edit latitude and longitude, written and read in the pattern's locale; null when
     * dismissed or when a value can't be read.
     */
    suspend fun editCoordinates(current: Coordinates?, pattern: NumberFormat): Coordinates? = suspendCancellableCoroutine { cont ->
        val latitude = field(R.string.weather_latitude, current?.let { pattern.format(it.latitude) })
        val longitude = field(R.string.weather_longitude, current?.let { pattern.format(it.longitude) })
        val fields = LinearLayout(context)
        fields.orientation = LinearLayout.VERTICAL
        fields.addView(latitude)
        fields.addView(longitude)
        AlertDialog.Builder(context)
            .setTitle(R.string.weather_location_manual)
            .setView(fields)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val lat = WeatherRepository.parseTemperature(pattern, latitude.text.toString())
                val lon = WeatherRepository.parseTemperature(pattern, longitude.text.toString())
                val point = if (lat != null && lon != null && abs(lat) <= 90) Coordinates(lat, lon) else null
                if (cont.isActive) cont.resume(point)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> if (cont.isActive) cont.resume(null) }
            .setOnCancelListener { if (cont.isActive) cont.resume(null) }
            .show()
    }

    fun field(hint: Int, text: String?): EditText {
        val field = EditText(context)
        field.setHint(hint)
        field.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        field.setText(text)
        return field
    }

    companion object {
        @JvmField
        val config = WeatherFormatConfig()

        /** Whole degrees, e.g. 21.6 as "22°". */
        @JvmStatic
        fun formatTemperature(temperature: Float): String = "${Math.round(temperature)}°"

        /** Precipitation in mm (one decimal), or null when none falls or it isn't shown. */
        @JvmStatic
        fun formatPrecipitation(precipitation: Float, show: Boolean): String? =
            if (!show || precipitation <= 0f) null else String.format(java.util.Locale.getDefault(), "%.1f mm", precipitation)

        /** 0 for wet conditions (thunder, drizzle, rain, snow), 1 for dry ones (mist, clear, clouds). */
        @JvmStatic
        fun getCategory(condition: dralalio.launcher.backend.weather.model.WeatherCondition): Int = if (condition.id in 200..699) 0 else 1

        /** The icon of the condition's icon code ("01d" …), or null for an unknown code. */
        @JvmStatic
        fun getIconRes(condition: dralalio.launcher.backend.weather.model.WeatherCondition): Int? =
            when (condition.icon.take(2)) {
                "01" -> R.drawable.ic_ip_act_sun
                "02", "03", "04", "50" -> R.drawable.ic_weather_cloud
                "09", "10" -> R.drawable.ic_weather_rain
                "11" -> R.drawable.ic_weather_storm
                "13" -> R.drawable.ic_weather_snow
                else -> null
            }
    }
}
