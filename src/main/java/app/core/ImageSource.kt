package app.core

import android.content.Context

/** Where app icons come from: the database cache and the icon options. */
class ImageSource(@JvmField val context: Context, @JvmField val dao: IconBlobDao, @JvmField val config: Any)
