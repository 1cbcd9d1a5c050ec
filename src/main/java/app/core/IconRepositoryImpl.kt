package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

/**
 * The built-in Anycons styles' icons. Their artwork is not in the project: an app's icon is its own
 * icon on a plain shape in the style's colour, and a style's own icon is that shape alone.
 */
class IconRepositoryImpl(private val context: Context) : IconRepository {
    override fun createRequest(config: IconPackConfig, shape: IconShape): Any = Pair(config, shape)

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> loadIcon(request: Any, index: Int, loadFallback: suspend (Any) -> T?): T? {
        val (config, shape) = request as Pair<IconPackConfig, IconShape>
        return draw(config, shape, loadFallback(request) as Drawable?) as T
    }

    override suspend fun pickIconDrawable(context: Context, config: Any, shape: IconShape): Any =
        draw((config as? LauncherIcon)?.config ?: config as IconPackConfig, shape, null)

    private fun draw(config: IconPackConfig, shape: IconShape, own: Drawable?): Drawable {
        val size = 192
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.clipPath(shape.clip(size))
        canvas.drawColor(color(config))
        own?.setBounds(size / 5, size / 5, size * 4 / 5, size * 4 / 5)
        own?.draw(canvas)
        return BitmapDrawable(context.resources, bitmap)
    }

    /** One colour per style and options. */
    private fun color(config: IconPackConfig): Int {
        val key = (config as? AnyconsConfig)?.let { IconPackConfig.save(it) } ?: config.toString()
        return Color.HSVToColor(floatArrayOf((key.hashCode() and 0x7fffffff) % 360f, 0.45f, 0.9f))
    }
}
