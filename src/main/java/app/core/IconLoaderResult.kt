/*
 * Holds the bitmap that an icon load produced.
 */
package app.core

import android.graphics.Bitmap

class IconLoaderResult(@JvmField val bitmap: Bitmap)
