package app.core

import android.util.Log

/** Usage events. */
object Analytics {
    fun trackEvent(name: String) {
        Log.i("Analytics", name)
    }
}
