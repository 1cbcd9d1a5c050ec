package app.core

import android.content.Context
import android.graphics.drawable.Drawable

/** A launcher app as an item of an icon preview: its own icon is the fallback. */
class AppPreviewItem(private val context: Context, override val index: Int, private val packageName: String) : IndexedItem {
    override suspend fun loadDrawable(): Drawable? = runCatching { context.packageManager.getApplicationIcon(packageName) }.getOrNull()
}
