/*
 * Builds the coin's drawable from its text, colours and size metrics.
 */
package app.core

import android.graphics.drawable.Drawable

object CoinDrawables {
    @JvmStatic
    fun create(style: CoinStyle, text: String, colors: ColorPair2, metrics: CoinMetrics, mask: Int): Drawable =
        CoinTextDrawable(text, colors, metrics)
}
