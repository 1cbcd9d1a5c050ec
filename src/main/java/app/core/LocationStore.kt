package app.core

import android.app.AlertDialog
import android.content.Context
import android.widget.EditText
import android.widget.Toast
import dralalio.launcher.R
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONException

/** Places for the weather through the server's geocoding; resolve and search block. */
class LocationStore(val context: Context, val api: WeatherApi) {

    /** The first point with the name of the place there, if the server knows one. */
    fun resolve(points: Array<Coordinates>): LocationResult {
        val point = points[0]
        val name = try {
            api.reverse(point)
        } catch (e: IOException) {
            null
        } catch (e: JSONException) {
            null
        }
        return LocationResult(point, name)
    }

    /** The place the query names, or null when none is found or the server can't be reached. */
    fun search(query: String): LocationResult? = try {
        api.geocode(query)
    } catch (e: IOException) {
        null
    } catch (e: JSONException) {
        null
    }

    /** Asks for a place name or coordinates and looks them up; null when dismissed or not found. */
    suspend fun pick(parse: suspend (String) -> LocationResult): LocationResult? {
        val query = askPlace() ?: return null
        return try {
            parse(query)
        } catch (e: LocationNotFoundException) {
            Toast.makeText(context, R.string.weather_place_not_found, Toast.LENGTH_SHORT).show()
            null
        }
    }

    suspend fun askPlace(): String? = suspendCancellableCoroutine { cont ->
        val field = EditText(context)
        field.setHint(R.string.weather_place_hint)
        AlertDialog.Builder(context)
            .setTitle(R.string.weather_location_manual)
            .setView(field)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val text = field.text.toString().trim()
                if (cont.isActive) cont.resume(text)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> if (cont.isActive) cont.resume(null) }
            .setOnCancelListener { if (cont.isActive) cont.resume(null) }
            .show()
    }
}
