/*
 * Runs a block against a Room database's readable or writable connection, inside a transaction
 * when one is requested.
 */
package app.core

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

object DbQueries {
    /** Runs [block] on the database, in a transaction when asked. */
    @JvmStatic
    fun performBlocking(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: (SupportSQLiteDatabase) -> Any?): Any? {
        val database = if (readOnly) db.openHelper.readableDatabase else db.openHelper.writableDatabase
        if (!inTransaction) return block(database)
        database.beginTransaction()
        try {
            val result = block(database)
            // Success is marked only after block returns, so an exception skips it and
            // endTransaction in finally rolls the work back.
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
        }
    }
}
