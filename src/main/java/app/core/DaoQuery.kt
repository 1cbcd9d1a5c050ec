package app.core

import androidx.sqlite.db.SupportSQLiteDatabase

/** A stored query on one app row; kind 2 reads the app's cached icon blob. */
class DaoQuery(private val id: Int, private val kind: Int) : (SupportSQLiteDatabase) -> Any? {
    override fun invoke(db: SupportSQLiteDatabase): Any? {
        check(kind == 2) { "unknown query $kind" }
        db.query("SELECT icon FROM App WHERE id = ?", arrayOf<Any?>(id)).use { cursor ->
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getBlob(0) else null
        }
    }
}
