package app.core

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import dralalio.launcher.R
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** The location permission and the dialogs that ask how the weather location is given. */
object LocationAccess {
    const val KEY_USE_SEARCH = "weather_location_search"

    /** The activity the dialogs show over; set by ActivityBridge. */
    @JvmField
    var host: WeakReference<Activity>? = null

    /** Whether the app may read the device location. */
    fun isEnabled(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun showDisabledHint() {
        val activity = host?.get() ?: return
        Toast.makeText(activity, R.string.weather_location_off, Toast.LENGTH_LONG).show()
    }

    /** Asks whether to use the device location or enter one; stale says the old one is outdated. */
    suspend fun chooseSource(stale: Boolean): LocationChoice = suspendCancellableCoroutine { cont ->
        val activity = host?.get()
        if (activity == null) {
            cont.resume(LocationChoice.NONE)
            return@suspendCancellableCoroutine
        }
        val items = arrayOf<CharSequence>(
            activity.getString(R.string.weather_location_device),
            activity.getString(R.string.weather_location_manual),
        )
        AlertDialog.Builder(activity)
            .setTitle(if (stale) R.string.weather_location_outdated else R.string.weather_location_title)
            .setItems(items) { _, which ->
                if (cont.isActive) cont.resume(if (which == 0) LocationChoice.DEVICE else LocationChoice.MANUAL)
            }
            .setOnCancelListener { if (cont.isActive) cont.resume(LocationChoice.NONE) }
            .show()
    }

    /** Asks whether to enter a location by hand, the device location being out of reach. */
    suspend fun confirmAccess(): DialogResult = suspendCancellableCoroutine { cont ->
        val activity = host?.get()
        if (activity == null) {
            cont.resume(DialogResult.NEGATIVE)
            return@suspendCancellableCoroutine
        }
        AlertDialog.Builder(activity)
            .setTitle(R.string.weather_location_title)
            .setMessage(R.string.weather_location_confirm)
            .setPositiveButton(android.R.string.ok) { _, _ -> if (cont.isActive) cont.resume(DialogResult.POSITIVE) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> if (cont.isActive) cont.resume(DialogResult.NEGATIVE) }
            .setOnCancelListener { if (cont.isActive) cont.resume(DialogResult.NEGATIVE) }
            .show()
    }

    /** Whether a location is entered as a place search (the setting) rather than as coordinates. */
    fun usesSearch(): Boolean {
        val activity = host?.get() ?: return true
        return activity.getSharedPreferences(WeatherGlance.PREFERENCES, Context.MODE_PRIVATE).getBoolean(KEY_USE_SEARCH, true)
    }
}
