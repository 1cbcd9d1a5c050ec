/*
 * Compares the stored app records with the launcher activities each current user profile reports,
 * and sorts keys into upsert, removal, disable and hide sets. Every installed activity starts as
 * an upsert, and records whose package info shows no change are taken back out. A record with no
 * installed match is classed by whether its profile still exists, then by its flag bits and
 * last-used time. The result is a CheckResult whose complete flag is false if any record was
 * skipped while profile data was not ready.
 */
package app.core

import android.content.ComponentName
import android.content.pm.LauncherActivityInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

internal class CheckAppsChangedTask(
    private val context: LauncherContext,
) {

    suspend operator fun invoke(scope: CoroutineScope): CheckResult {
        val provider: AppInfoProvider = context.appInfoProvider
        val pm = context.application.packageManager
        // Started only when a record flagged with 0x2 from a missing profile needs it.
        val profilesReady = scope.async(start = CoroutineStart.LAZY) { context.isProfileDataReady() }

        val prefs = context.preferences
        // Defaults to 0 when never stored, and is passed to shouldUpsert as the database time.
        val dbTime = prefs.getLong("dralalio.launcher.key.LAST_UPDATED_DB_TIME", 0L)

        val records = context.appDao.getAll()
        val profiles = context.userManager.queryActivities()
        val profileInfos = profiles.infos
        val profileHandles = profiles.handles

        val installed = HashMap<AppKey, LauncherActivityInfo>(profileInfos.size)
        // Serials of the profiles present now, used to tell whether a record's profile has gone.
        val serials = profileHandles.map { provider.serialOf(it) }

        val state = provider.cacheState()

        val upserts = HashSet<AppKey>()
        val removals = HashSet<AppKey>()
        val disables = HashSet<AppKey>()
        val hides = HashSet<AppKey>()
        var complete = true

        val now = System.currentTimeMillis()
        // hide apps not used in the last 3 days.
        val recentThresholdLocal = now - 3 * 24 * 60 * 60 * 1000L
        // remove apps not used for 2 weeks.
        val missingThreshold = now - 14 * 24 * 60 * 60 * 1000L

        for (i in profileInfos.indices) {
            val info = profileInfos[i]
            val ai = info.componentName
            val user = info.user
            val key = AppKey(ai, provider.serialOf(user))
            upserts.add(key)
            installed[key] = info
        }

        for (i in records.indices) {
            val app = records[i]

            val key = AppKey(ComponentName(app.packageName, app.className), app.serial)
            val ai = installed[key]

            if (ai != null) {
                val pi = PackageInfoHelper.getPackageInfo(pm, app.packageName)
                // If getPackageInfo returns null, the key stays in upserts.
                if (pi != null && !LauncherContext.shouldUpsert(ai, app, pi, ai.user, state, dbTime, false)) {
                    upserts.remove(key)
                }
            } else if (app.serial !in serials) {
                // the app's profile is not among the current profiles
                if ((app.flags and 2) == 2 && !profilesReady.await()) {
                    // The skipped record goes into no set, so the caller can tell the result is
                    // partial.
                    complete = false
                    continue
                }
                val flags = app.flags
                // 0x100 is checked before 0x200, so a record with both bits can only be hidden.
                // For example, with 0x100 set, lastUsed four days ago hides it and two days ago
                // leaves it in no set.
                when {
                    (flags and 0x100) == 256 -> {
                        if (recentThresholdLocal > app.lastUsed) {
                            hides.add(key)
                        }
                    }
                    (flags and 0x200) == 512 -> {
                        val missing = missingThreshold > app.lastUsed
                        if (missing) {
                            removals.add(key)
                        }
                    }
                    else -> {
                        // Disabled whatever its lastUsed time.
                        disables.add(key)
                    }
                }
            } else {
                // gone from a profile that is still there: uninstalled
                removals.add(key)
            }
        }

        // Stops the lazy job; if it never started, it will not run.
        profilesReady.cancel()
        Check.log("CheckAppsChangedTask: upsert=$upserts disable=$disables hide=$hides remove=$removals")
        return CheckResult(
            upserts,
            removals,
            disables,
            hides,
            complete,
        )
    }
}
