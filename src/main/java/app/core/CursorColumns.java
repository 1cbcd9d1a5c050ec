package app.core;

/** Column lookups by name on a prepared statement. */
public final class CursorColumns {
    private CursorColumns() {
    }

    /** The index of the named column; a statement without that column fails. */
    public static int indexOf(RowCursor statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        // A quoted name (`name`) matches its bare form.
        for (int i = 0; i < count; i++) {
            if (("`" + name + "`").equals(statement.getColumnName(i))) {
                return i;
            }
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist.");
    }
}
