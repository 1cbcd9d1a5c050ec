package app.core

import android.content.Intent

/** A group of notifications shown in the popup: an app's, or all of them in the message hub. */
class PopupGroup(val key: PackageUserKey, val title: CharSequence, val summary: Boolean = false, val settings: Intent? = null) {
    fun hasSettings(): Boolean = settings != null
}
