package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/** Icons drawn over video get a soft shadow so they stay readable on any frame. */
object ShadowDrawable {
    /** The icon over a blurred copy of itself in shadowColor; radiusDp is the blur radius. */
    @JvmStatic
    fun create(icon: Drawable?, context: Context, radiusDp: Float, shadowColor: Int): Drawable? {
        if (icon == null || icon.intrinsicWidth <= 0 || icon.intrinsicHeight <= 0) return icon
        val radius = radiusDp * context.resources.displayMetrics.density
        val pad = Math.ceil(radius.toDouble()).toInt()
        val width = icon.intrinsicWidth
        val height = icon.intrinsicHeight
        val shape = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        icon.setBounds(0, 0, width, height)
        icon.draw(Canvas(shape))
        val out = Bitmap.createBitmap(width + 2 * pad, height + 2 * pad, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = shadowColor
            if (radius > 0f) maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
        }
        canvas.drawBitmap(shape.extractAlpha(), pad.toFloat(), pad.toFloat(), shadowPaint)
        canvas.drawBitmap(shape, pad.toFloat(), pad.toFloat(), null)
        return BitmapDrawable(context.resources, out)
    }
}
