package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.widget.ImageView
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** The coin's size in pixels. */
class CoinMetrics(@JvmField val sizePx: Int)

/** The look of the coin's number face. */
object CoinStyle

/** The app icon as a drawable that can be tinted. */
class AppIconDrawable(context: Context, resId: Int) : DrawableWrapper(context.getDrawable(resId))

/** A round coin face with a centered text. */
class CoinTextDrawable(private val text: String, private val colors: ColorPair2, private val metrics: CoinMetrics) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    override fun draw(canvas: Canvas) {
        val b = bounds
        paint.color = colors.backgroundColor
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), b.width() / 2f, paint)
        paint.color = colors.foregroundColor
        paint.textSize = b.height() / 2f
        canvas.drawText(text, b.exactCenterX(), b.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint)
    }

    override fun getIntrinsicWidth(): Int = metrics.sizePx

    override fun getIntrinsicHeight(): Int = metrics.sizePx

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

object CoinDrawables {
    @JvmStatic
    fun create(style: CoinStyle, text: String, colors: ColorPair2, metrics: CoinMetrics, mask: Int): Drawable =
        CoinTextDrawable(text, colors, metrics)
}

/** At the end of a quarter turn the coin shows the given face, then the flip goes on. */
class FaceSwapListener(
    private val cont: CancellableContinuation<Unit>,
    private val view: ImageView,
    private val face: Drawable,
    private val leg: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.setImageDrawable(face)
        if (cont.isActive) cont.resume(Unit)
    }
}

/** Resumes the flip when a leg ends. */
class FlipEndListener(private val cont: CancellableContinuation<Unit>, private val leg: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (cont.isActive) cont.resume(Unit)
    }
}
