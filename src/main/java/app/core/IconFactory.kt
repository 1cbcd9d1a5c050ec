/*
 * Renders a drawable into a new ARGB_8888 bitmap, sized from its bounds or else from its intrinsic
 * size.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

/** Turns a rendered icon drawable into an icon bitmap of its bounds' size. */
class IconFactory {
    fun createIcon(drawable: Drawable): Bitmap {
        // An empty bounds width falls back to the intrinsic width, floored at 1, so a drawable
        // with no size still yields a 1 px wide bitmap.
        val width = drawable.bounds.width().takeIf { it > 0 } ?: drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.bounds.height().takeIf { it > 0 } ?: drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Shifting by the bounds' top-left corner puts the drawable at the bitmap origin, e.g.
        // bounds starting at (10, 20) draw at (0, 0).
        canvas.translate(-drawable.bounds.left.toFloat(), -drawable.bounds.top.toFloat())
        drawable.draw(canvas)
        return bitmap
    }
}
