package app.core;

import java.io.Closeable;

/** A prepared statement that is stepped through its result rows, read by column and rebound. */
public interface RowCursor extends Closeable {
    boolean step();

    boolean hasRow();

    void reset();

    void bindLong(int index, long value);

    void bindDouble(double value, int index);

    void bindText(int index, String value);

    void bindBlob(int index, byte[] value);

    void bindNull(int index);

    void clearBindings();

    int getColumnCount();

    String getColumnName(int index);

    long getLong(int index);

    double getDouble(int index);

    String getString(int index);

    byte[] getBlob(int index);

    boolean isNull(int index);
}
