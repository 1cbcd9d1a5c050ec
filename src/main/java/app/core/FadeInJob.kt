/*
 * Caches a loaded icon in the database: invoke compresses the result's bitmap to PNG and writes
 * the bytes to the icon column of the App row whose id equals the item key's id, using a blocking
 * DbQueries call.
 */
package app.core

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stores a freshly loaded icon as the app's cached icon blob (PNG). */
class FadeInJob(
    private val result: IconLoaderResult,
    private val source: ImageSource,
    private val item: AppItem,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An item with no key is skipped, and nothing is written.
        val entry = item.key ?: return
        // PNG is lossless, so compress ignores the quality value of 100.
        val bytes = ByteArrayOutputStream().also { result.bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        DbQueries.performBlocking(source.dao.db, false, false) { db ->
            db.update("App", SQLiteDatabase.CONFLICT_NONE, ContentValues().apply { put("icon", bytes) }, "id = ?", arrayOf<Any?>(entry.id))
        }
    }
}
