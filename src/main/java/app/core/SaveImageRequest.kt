/*
 * A suspending function object that writes one image from the request, either through the content
 * resolver or straight to a file, with a flag choosing the path. Both paths close the stream
 * through use, and both throw IOException when the target cannot be created.
 */
package app.core

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

/** Saves one image into a shared media collection under directoryPath (MediaStore from API 29). */
class SaveImageRequest(
    val context: Context,
    val fileName: String,
    val mediaType: MediaType,
    val directoryPath: String,
    val mimeType: String,
    val request: BitmapRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag picks the MediaStore path, which depends on RELATIVE_PATH; the else path writes
        // under the external storage root.
        if (FlagConstants.saveImages) {
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, directoryPath)
            val resolver = context.contentResolver
            val uri = resolver.insert(mediaType.collection, values) ?: throw IOException("MediaStore insert failed for $fileName")
            (resolver.openOutputStream(uri) ?: throw IOException("No stream for $uri")).use { request.writeTo(it) }
        } else {
            @Suppress("DEPRECATION")
            val dir = File(Environment.getExternalStorageDirectory(), directoryPath)
            // mkdirs runs only when the directory is missing, and if it returns false the save
            // fails before any file is opened.
            if (!dir.isDirectory && !dir.mkdirs()) throw IOException("Cannot create $dir")
            FileOutputStream(File(dir, fileName)).use { request.writeTo(it) }
        }
    }
}
