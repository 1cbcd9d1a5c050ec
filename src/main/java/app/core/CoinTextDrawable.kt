/*
 * Draws a circle filled with the background colour and the text centred on it in the foreground
 * colour. Both colours are faded by the alpha given to setAlpha. The intrinsic size is the
 * metrics' pixel size in both directions.
 */
package app.core

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A round coin face with a centered text. */
class CoinTextDrawable(private val text: String, private val colors: ColorPair2, private val metrics: CoinMetrics) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var fadeAlpha = 255

    override fun draw(canvas: Canvas) {
        val b = bounds
        paint.color = colors.backgroundColor
        // Scales the colour's own alpha by fadeAlpha in integer steps; for example, alpha 255 and
        // fadeAlpha 128 give 255*128/255 = 128.
        paint.alpha = paint.alpha * fadeAlpha / 255
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), b.width() / 2f, paint)
        paint.color = colors.foregroundColor
        paint.alpha = paint.alpha * fadeAlpha / 255
        // The text is half as tall as the bounds.
        paint.textSize = b.height() / 2f
        // Ascent is negative, so subtracting half of descent plus ascent lowers the baseline until
        // the glyphs' middle sits on the centre.
        canvas.drawText(text, b.exactCenterX(), b.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint)
    }

    override fun getIntrinsicWidth(): Int = metrics.sizePx

    override fun getIntrinsicHeight(): Int = metrics.sizePx

    override fun setAlpha(alpha: Int) {
        fadeAlpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
