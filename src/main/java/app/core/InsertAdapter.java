package app.core;

/** Writes entities as rows of one table: the insert statement and how an entity binds to it. */
public abstract class InsertAdapter {
    protected abstract String createQuery();

    protected abstract void bind(RowCursor statement, Object entity);

    public final void insert(SqlDatabase connection, Object entity) {
        SupportStatement statement = connection.prepare(createQuery());
        try {
            bind(statement, entity);
            statement.step();
        } finally {
            statement.close();
        }
    }

    public final void insertAll(SqlDatabase connection, Iterable entities) {
        for (Object entity : entities) {
            insert(connection, entity);
        }
    }

    /** Inserts the entity and gives the new row's id. */
    public final long insertAndReturnId(SqlDatabase connection, Object entity) {
        insert(connection, entity);
        SupportStatement statement = connection.prepare("SELECT last_insert_rowid()");
        try {
            statement.step();
            return statement.getLong(0);
        } finally {
            statement.close();
        }
    }
}
