package app.core

import android.graphics.Bitmap
import java.io.IOException
import java.io.OutputStream

/** Image content to save: a bitmap written as PNG. */
class BitmapRequest(val bitmap: Bitmap) {
    fun writeTo(out: OutputStream) {
        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw IOException("PNG encoding failed")
    }
}
