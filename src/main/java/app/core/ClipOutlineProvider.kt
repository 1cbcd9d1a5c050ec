package app.core

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips the view to its bounds, with the given corner radius in pixels (0: square). */
class ClipOutlineProvider(private val radius: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
    }
}
