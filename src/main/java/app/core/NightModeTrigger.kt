package app.core

import android.Manifest
import android.location.LocationManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.location.LocationManagerCompat
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** The device location service and the app's permission to use it. */
class NightModeTrigger(val activity: ComponentActivity) {

    /** Whether the device's location service is on. */
    fun isLocationEnabled(): Boolean {
        val manager = activity.getSystemService(LocationManager::class.java) ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    /** Asks for the location permission unless granted; true once it is. */
    suspend fun requestLocationAccess(): Boolean {
        if (LocationAccess.isEnabled(activity)) {
            return true
        }
        return suspendCancellableCoroutine { cont ->
            var launcher: ActivityResultLauncher<String>? = null
            launcher = activity.activityResultRegistry.register(KEY, ActivityResultContracts.RequestPermission()) { granted ->
                launcher?.unregister()
                if (cont.isActive) cont.resume(granted == true)
            }
            cont.invokeOnCancellation { launcher?.unregister() }
            launcher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

    companion object {
        const val KEY = "weather_location_permission"
    }
}
