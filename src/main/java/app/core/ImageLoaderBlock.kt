package app.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads an app's icon from the package manager and clips it to the icon shape. */
class ImageLoaderBlock(
    private val source: ImageSource,
    private val item: AppItem,
    private val options: IconShape?,
    private val fallbackShape: IconShape,
    private val bypassCache: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val entry = item.key ?: return null
        val drawable = try {
            source.context.packageManager.getApplicationIcon(entry.packageName)
        } catch (e: Exception) {
            return null
        }
        val size = 192
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val shape = options ?: fallbackShape
        val clip = Path()
        when (shape) {
            IconShape.CIRCLE -> clip.addCircle(size / 2f, size / 2f, size / 2f, Path.Direction.CW)
            else -> clip.addRoundRect(0f, 0f, size.toFloat(), size.toFloat(), size / 4f, size / 4f, Path.Direction.CW)
        }
        canvas.clipPath(clip)
        drawable.setBounds(0, 0, size, size)
        drawable.draw(canvas)
        return IconLoaderResult(bitmap)
    }
}
