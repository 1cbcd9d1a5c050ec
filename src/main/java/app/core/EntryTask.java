package app.core;

import core.AppDao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** DAO bodies on App rows: kind 4 inserts full details and gives the new id, kind 5 updates a row. */
public final class EntryTask implements Function1 {
    public final int kind;
    public final AppDao dao;
    public final Entry entry;

    public EntryTask(int kind, AppDao dao, Entry entry) {
        this.kind = kind;
        this.dao = dao;
        this.entry = entry;
    }

    @Override
    public Object invoke(Object connection) {
        if (this.kind == 4) {
            return this.dao.store.insertAndReturnId((SqlDatabase) connection, this.entry);
        }
        this.dao.updates.insert((SqlDatabase) connection, this.entry);
        return Unit.INSTANCE;
    }
}
