package app.core;

import core.WidgetDao;

import kotlin.jvm.functions.Function1;

/** DAO body on Widget rows (kind 15): inserts the request and gives the new id. */
public final class ItemTask implements Function1 {
    public final int kind;
    public final WidgetDao dao;
    public final ItemRequest request;

    public ItemTask(int kind, WidgetDao dao, ItemRequest request) {
        this.kind = kind;
        this.dao = dao;
        this.request = request;
    }

    @Override
    public Object invoke(Object connection) {
        return this.dao.store.insertAndReturnId((SqlDatabase) connection, this.request);
    }
}
