// Stand-in for the analytics service: usage events are only logged locally, nothing is sent.
package app.core

import android.util.Log

/** Usage events. */
object Analytics {
    fun trackEvent(name: String) {
        Log.i("Analytics", name)
    }

    @JvmStatic
    fun log(event: String) {
        Log.d("Analytics", event)
    }

    /** A numbered event under a key, in a category. */
    @JvmStatic
    fun logEvent(analytics: Analytics, event: Int, key: String, value: Int, category: String, mask: Int) {
        Log.d("Analytics", "$category $event $key")
    }
}
