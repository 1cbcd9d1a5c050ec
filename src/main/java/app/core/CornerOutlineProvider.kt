package app.core

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Rounds the view's corners: set once its reveal has started. */
class CornerOutlineProvider(private val cornerRadius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
    }
}
