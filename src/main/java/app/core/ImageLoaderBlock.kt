package app.core

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import org.xmlpull.v1.XmlPullParser
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads an app's icon from the chosen icon pack or else the package manager and clips it to the icon
 * shape; a pack's own icon keeps its shape unless "Reshape all icons" is on.
 */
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
        val pack = (source.config as? IconConfig)?.iconPack()
        val fromPack = pack?.let { packIcon(it, entry.packageName, entry.className) }
        val own = fromPack ?: try {
            source.context.packageManager.getApplicationIcon(entry.packageName)
        } catch (e: Exception) {
            null
        }
        val size = 192
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val shape = options ?: fallbackShape
        // A chosen Anycons style draws every app's icon through the icon repository.
        val style = pack?.takeIf { SerializedConfig.isValid(it) }?.let { runCatching { IconPackConfig.load(it) }.getOrNull() }
        val repository = IconRepositoryImpl(source.context)
        // An icon the user picked for the app (item options, Edit icon) comes first.
        val drawable = IconSourcePicker.customIcon(source.context, entry.id, shape, own)
            ?: (if (style != null) repository.loadIcon(repository.createRequest(style, shape), 0) { own } else own) ?: return null
        if (fromPack == null || (source.config as IconConfig).reshape()) canvas.clipPath(shape.clip(size))
        drawable.setBounds(0, 0, size, size)
        drawable.draw(canvas)
        return IconLoaderResult(bitmap)
    }

    /** The pack's icon for the activity, by the pack's appfilter (component to drawable name); null when it has none. */
    private fun packIcon(pack: String, packageName: String, className: String): Drawable? {
        val resources = try {
            source.context.packageManager.getResourcesForApplication(pack)
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
        val filter = resources.getIdentifier("appfilter", "xml", pack)
        if (filter == 0) return null
        val component = "ComponentInfo{$packageName/$className}"
        val parser = resources.getXml(filter)
        try {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG && parser.name == "item" && parser.getAttributeValue(null, "component") == component) {
                    val icon = resources.getIdentifier(parser.getAttributeValue(null, "drawable"), "drawable", pack)
                    return if (icon != 0) resources.getDrawable(icon, null) else null
                }
            }
        } finally {
            parser.close()
        }
        return null
    }
}
