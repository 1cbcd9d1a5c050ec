package app.core

import android.graphics.drawable.Drawable

/** An item of an icon preview: its index in the pack and its own drawable. */
interface IndexedItem {
    val index: Int

    suspend fun loadDrawable(): Drawable?
}
