package app.core

import android.graphics.drawable.Drawable

/** One loaded icon of a preview list. */
data class DrawableItem(val drawable: Drawable?)
