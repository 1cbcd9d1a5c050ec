/*
 * Tracks whether this app is the device's default home launcher and whether this build counts as
 * outdated, and tells registered listeners when either changes. shouldShowPrompt resolves the home
 * activity on the IO dispatcher, compares it with a cached value kept in preferences under a
 * mutex, and records retention events when it changes. Version state is held in memory and
 * recomputed from remote config values in onDefaultChanged and, at most once a day, in
 * refreshPeriodically, which also re-runs the default check in the given scope. Construction
 * registers this object with the dismiss callback's lifecycle and with remote config updates.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.SystemClock
import dralalio.launcher.analytics.RetentionEventsWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import kotlinx.coroutines.sync.Mutex as RenderMutex

class DefaultLauncherManager(
    private val context: Context,
    private val remoteConfig: RemoteConfig,
    private val prefs: SharedPreferences,
    settings: LauncherSettings,
    private val retentionRepository: RetentionRepository,
    val scope: CoroutineScope2,
    dismissCallback: DismissCallback,
) : Lifecycle, TimeSource, Disposable {
    var firstStartDate: Long by
        PreferenceValue.Long(prefs, "dralalio.launcher.key.FIRST_START_TIME", System.currentTimeMillis())
        private set
    var lastSetAsDefaultDate: Long by
        PreferenceValue.Long(prefs, "dralalio.launcher.key.LAST_SET_AS_DEFAULT_DATE", 0L)
        private set
    /**
     * Persisted last-seen default state; with the default of true, a first check that finds
     * another launcher counts as a change.
     */
    private var isLauncherDefaultCached: Boolean by
        PreferenceLoader.load(prefs, "dralalio.launcher.key.WAS_LAUNCHER_DEFAULT", true)
    private val listeners = ListenerList<DefaultLauncherListener>()
    private val mutex = RenderMutex()

    init {
        dismissCallback.callbacks.lifecycle.addListener(this)
        remoteConfig.updates.addListener(this)
    }

    suspend fun isCurrentLauncher(): Boolean {
        val activityInfo: ActivityInfo? = withContext(
            Dispatchers.IO,
            BackgroundTask(DefaultLauncherChecker(context), null, 29) as suspend CoroutineScope2.() -> ActivityInfo?,
        )
        // Null when no home activity resolves; only the "dralalio.launcher" package counts as
        // current.
        return activityInfo != null && activityInfo.packageName == "dralalio.launcher"
    }

    val isSuppressPrompt: Boolean
        get() = prefs.getBoolean("dralalio.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT", false)

    suspend fun shouldShowPrompt(checkSuppressed: Boolean): Boolean {
        val isCurrent = isCurrentLauncher()
        var changed: Boolean
        // Serializes updates of the cached default state
        mutex.lock()
        try {
            changed = isLauncherDefaultCached != isCurrent
            if (changed) {
                isLauncherDefaultCached = isCurrent
                val eventListeners = listeners
                // Listeners are notified in reverse index order, so the last one added hears
                // first, and all of them run while the mutex is still held.
                for (i in eventListeners.indices.reversed()) {
                    eventListeners[i].onDefaultChanged(isCurrent, isSuppressPrompt)
                }
                if (isCurrent) {
                    lastSetAsDefaultDate = System.currentTimeMillis()
                }
            }
        } finally {
            mutex.unlock()
        }
        // Retention recording happens after the lock is released; becoming default records a
        // set-as-default event, while losing it tracks RETENTION_EVENTS.
        if (changed) {
            if (isCurrent) {
                RetentionEventsWorker.Companion.recordSetAsDefault(retentionRepository, prefs, this)
            } else {
                retentionRepository.track(RetentionKind.RETENTION_EVENTS)
            }
        }
        // True when this app is already default, or when checkSuppressed is set and the suppress
        // flag is stored; with checkSuppressed false, a non-default result is always false.
        return isCurrent || (checkSuppressed && isSuppressPrompt)
    }

    fun addListener(listener: DefaultLauncherListener) {
        listeners.addListener(listener)
    }

    fun setSuppressPrompt(suppressPrompt: Boolean) {
        // Writes and notifies only on an actual change; listeners get the cached default state and
        // the suppress flag read back from preferences.
        if (suppressPrompt != isSuppressPrompt) {
            ExceptionFactory.putBoolean(prefs, "dralalio.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT", suppressPrompt)
            val eventListeners = listeners
            for (i in eventListeners.indices.reversed()) {
                eventListeners[i].onDefaultChanged(isLauncherDefaultCached, isSuppressPrompt)
            }
        }
    }

    override fun onDispose() {
    }

    private fun isBlacklistedVersion(): Boolean {
        val list = remoteConfig.getList("blacklisted_versions")
        // A null or empty list means no version is blacklisted.
        return !list.isNullOrEmpty() && list.contains(1641)
    }

    // Outdated once the expiration length after the reference time has passed,
    // when the remote minimum version is above this build, or when this build is blacklisted.
    fun isVersionOutdated(): Boolean {
        val currentTime = System.currentTimeMillis()
        val expirationLength = remoteConfig.getLong("app_version_expiration_length")
        // The literal length is the fallback used when remote config has no expiration value.
        if (currentTime > 1793183314317L + (expirationLength ?: 15552000000L)) {
            return true
        }
        val minVersion = remoteConfig.getLong("min_version")
        // Example: a min_version of 1700 exceeds 1641 and returns true; a missing min_version with
        // no blacklist entry returns false.
        return !((minVersion == null || 1641L >= minVersion) && !isBlacklistedVersion())
    }

    override fun onDefaultChanged() {
        val isOutdated = isVersionOutdated()
        if (versionOutdated != isOutdated) {
            versionOutdated = isOutdated
            val eventListeners = listeners
            for (i in eventListeners.indices.reversed()) {
                eventListeners[i].onStateChanged()
            }
        }
    }

    /**
     * Held only in memory, so it starts false and listeners get onStateChanged the first time a
     * check finds the build outdated.
     */
    private var versionOutdated = false
    private var nextCheckTime = 0L

    override fun refreshPeriodically() {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Re-check the version state at most once a day
        if (elapsedRealtime > nextCheckTime) {
            nextCheckTime = elapsedRealtime + 86400000L
            val isOutdated = isVersionOutdated()
            if (versionOutdated != isOutdated) {
                versionOutdated = isOutdated
                val eventListeners = listeners
                for (i in eventListeners.indices.reversed()) {
                    eventListeners[i].onStateChanged()
                }
            }
        }
        // Runs on every call, outside the daily throttle, refreshing the cached default state and
        // firing its listeners and events.
        scope.launch { shouldShowPrompt(false) }
    }

    companion object
}
