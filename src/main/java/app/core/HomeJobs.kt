/*
 * start takes an activity and a parent view group. It adds an invisible icon-and-name row, centred
 * at the parent's top, and launches the slideshow coroutine over the shared ad repository in the
 * activity's lifecycle scope. On the first start only, it records the start time and enqueues the
 * first-session report through WorkManager, initializing WorkManager itself when it is not set up.
 */
package app.core

import android.preference.PreferenceManager
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.work.Configuration
import androidx.work.WorkManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * What the home screen starts besides its views: the sponsored-apps slideshow at its top and, at
 * the first start, the first-session report.
 */
object HomeJobs {
    /** The sponsored apps the slideshow shows (the ads stand-in). */
    @JvmField
    val ads = AdRepository()

    @JvmStatic
    fun start(activity: AppCompatActivity, parent: ViewGroup) {
        // Both views start fully transparent; nothing in this method makes them visible.
        val icon = ImageView(activity).apply { alpha = 0f }
        val name = TextView(activity).apply { alpha = 0f }
        val row = LinearLayout(activity).apply {
            gravity = Gravity.CENTER_VERTICAL
            // LayoutParams take pixels, so the icon is 96 by 96 px whatever the screen density.
            addView(icon, LinearLayout.LayoutParams(96, 96))
            addView(name)
        }
        parent.addView(row, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        // Each call adds another row and another slideshow; lifecycleScope cancels the slideshow
        // when the activity is destroyed.
        activity.lifecycleScope.launch(block = SlideshowCoroutine(name, icon, ads, AppIconLoader(activity.packageManager), emptyMap()))

        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        // Whether the key is present, not its value, marks the first start; it is written before
        // the report is enqueued.
        if (!prefs.contains(FIRST_START_TIME)) {
            prefs.edit().putLong(FIRST_START_TIME, System.currentTimeMillis()).apply()
            val workManager = try {
                WorkManager.getInstance(activity)
            } catch (notInitialized: IllegalStateException) {
                // Without the library's start-up provider the app initializes it itself.
                WorkManager.initialize(activity.applicationContext, Configuration.Builder().build())
                WorkManager.getInstance(activity)
            }
            // runBlocking holds the calling thread until enqueueFirstSessionReport returns.
            runBlocking { SessionReportJob(AppComponents(WorkScheduler(workManager), CompletionMarker())).enqueueFirstSessionReport() }
        }
    }

    /**
     * The preference key whose presence marks that the first start has already happened.
     */
    private const val FIRST_START_TIME = "dralalio.launcher.key.FIRST_START_TIME"
}
