package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.preference.PreferenceManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking

/**
 * The home screen's default-launcher prompts: at start the set-as-default sheet when another app
 * is the home app, and the "keep new default launcher?" dialog once this one has become it.
 */
class DefaultLauncherPrompt(private val activity: Activity) : DefaultLauncherListener {
    override fun onDefaultChanged(isDefault: Boolean, promptSuppressed: Boolean) {
        if (isDefault) {
            val dialog = DialogBuilder(DialogParams(), activity, null)
            DatabaseMigration(1).invoke(dialog)
            dialog.show()
        }
    }

    override fun onStateChanged() {
    }

    companion object {
        /** Creates the manager; each later resume of the activity lets it check the default again. */
        @JvmStatic
        fun attach(activity: Activity): DefaultLauncherManager {
            val host = DismissCallback()
            val manager = DefaultLauncherManager(
                activity, RemoteConfig(), PreferenceManager.getDefaultSharedPreferences(activity),
                LauncherSettings(), RetentionRepository(), MainScope(), host,
            )
            manager.addListener(DefaultLauncherPrompt(activity))
            // Until onboarding is done, its set-as-default step shows the sheet.
            if (!runBlocking { manager.shouldShowPrompt(true) } && GetUsedToItFragment.doneFlag(activity).isEnabled) {
                val sheet = SheetBuilder(activity, DialogParams())
                DialogAction(DefaultLauncherSetup(activity), false, 4).invoke(sheet)
                sheet.show()
            }
            activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                private var started = false

                override fun onActivityResumed(resumed: Activity) {
                    if (resumed !== activity) return
                    // The first resume follows the start's own check.
                    if (started) {
                        for (source in host.callbacks.lifecycle) (source as? TimeSource)?.refreshPeriodically()
                    }
                    started = true
                }

                override fun onActivityDestroyed(destroyed: Activity) {
                    if (destroyed === activity) activity.application.unregisterActivityLifecycleCallbacks(this)
                }

                override fun onActivityCreated(created: Activity, state: Bundle?) {}
                override fun onActivityStarted(other: Activity) {}
                override fun onActivityPaused(paused: Activity) {}
                override fun onActivityStopped(stopped: Activity) {}
                override fun onActivitySaveInstanceState(saved: Activity, state: Bundle) {}
            })
            return manager
        }
    }
}
