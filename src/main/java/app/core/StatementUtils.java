package app.core;

public final class StatementUtils {
    private StatementUtils() {
    }

    /** The result column's index; a missing column is an error. */
    public static int columnIndex(RowCursor statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist");
    }
}
