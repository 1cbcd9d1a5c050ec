/*
 * Lists the activities that match an intent, passing the int flags in the form that the running
 * API level accepts.
 */
package app.core

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build

/** queryIntentActivities with int flags on every API level. */
fun PackageManager.queryIntentActivitiesCompat(intent: Intent, flags: Int): List<ResolveInfo> =
    if (Build.VERSION.SDK_INT >= 33) {
        // From API 33 the flags are wrapped as a long ResolveInfoFlags value.
        queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        queryIntentActivities(intent, flags)
    }
