package app.core

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.UserManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Reads the launchable activities of every profile into the app records, sorted by label. Apps of
 * other profiles than the current one carry flag 0x2.
 */
class AppInfoLoader(
    private val context: Context,
    private val packageManager: PackageManager,
    private val launcherApps: LauncherApps,
    private val userManager: UserManager,
    private val preferences: SharedPreferences,
    private val database: AppDao,
    private val iconCache: MutableMap<AppKey, Drawable>,
    private val dispatcher: CoroutineDispatcher,
) {
    suspend fun load() = withContext(dispatcher) {
        val own = android.os.Process.myUserHandle()
        val records = ArrayList<AppRecord>()
        for (user in launcherApps.profiles) {
            val serial = userManager.getSerialNumberForUser(user)
            for (info in launcherApps.getActivityList(null, user)) {
                records.add(AppRecord().apply {
                    packageName = info.componentName.packageName
                    className = info.componentName.className
                    this.serial = serial
                    flags = if (user == own) 0 else 2
                    label = info.label?.toString() ?: packageName
                })
            }
        }
        records.sortWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.label })
        database.replaceAll(records)
        // Icons of apps that are gone are dropped from the cache.
        val keys = records.mapTo(HashSet()) { AppKey(android.content.ComponentName(it.packageName, it.className), it.serial) }
        iconCache.keys.retainAll(keys)
    }
}
