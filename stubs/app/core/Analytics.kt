// Stand-in for the analytics service: usage events are only logged locally, nothing is sent; while the
// service's collection is off (AnalyticsEvents), events are dropped.
package app.core

import android.util.Log

/** Usage events. */
object Analytics {
    fun trackEvent(name: String) {
        if (!AnalyticsEvents.collectionEnabled) return
        Log.i("Analytics", name)
    }

    @JvmStatic
    fun log(event: String) {
        if (!AnalyticsEvents.collectionEnabled) return
        Log.d("Analytics", event)
    }

    /** A numbered event under a key, in a category. */
    @JvmStatic
    fun logEvent(analytics: Analytics, event: Int, key: String, value: Int, category: String, mask: Int) {
        if (!AnalyticsEvents.collectionEnabled) return
        Log.d("Analytics", "$category $event $key")
    }
}
