package app.core

import android.graphics.Path
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.PathShape
import android.graphics.drawable.shapes.RoundRectShape
import android.graphics.drawable.shapes.Shape

/** The outline of an icon of this shape, for a 100 x 100 box scaled to the drawable. */
fun IconShape.outline(): Shape = when (this) {
    IconShape.CIRCLE -> OvalShape()
    IconShape.ROUNDED_SQUARE -> FloatArray(8) { 24f }.let { RoundRectShape(it, null, null) }
    IconShape.SQUIRCLE -> PathShape(
        Path().apply {
            moveTo(50f, 0f)
            cubicTo(92f, 0f, 100f, 8f, 100f, 50f)
            cubicTo(100f, 92f, 92f, 100f, 50f, 100f)
            cubicTo(8f, 100f, 0f, 92f, 0f, 50f)
            cubicTo(0f, 8f, 8f, 0f, 50f, 0f)
            close()
        },
        100f,
        100f,
    )
}

/** The clip of an icon of this shape in a square of size px: a circle, else a square with corners of a quarter of it. */
fun IconShape.clip(size: Int): Path = Path().apply {
    when (this@clip) {
        IconShape.CIRCLE -> addCircle(size / 2f, size / 2f, size / 2f, Path.Direction.CW)
        else -> addRoundRect(0f, 0f, size.toFloat(), size.toFloat(), size / 4f, size / 4f, Path.Direction.CW)
    }
}
