package app.core;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function1;

/** Runs a DAO body on a connection of the database, inside a transaction when asked. */
public final class Transactions {
    private Transactions() {
    }

    public static Object run(RoomDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        SqlDatabase connection = new SqlDatabase(database.getOpenHelper().getWritableDatabase());
        if (!inTransaction) {
            return block.invoke(connection);
        }
        database.beginTransaction();
        try {
            Object result = block.invoke(connection);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
