package app.core

import android.content.Context

/** Icon size of the home screen: 48 dp in pixels. */
class IconSizesImpl(private val context: Context) : IconSizes {
    fun iconSizePx(): Int = (48 * context.resources.displayMetrics.density).toInt()
}
