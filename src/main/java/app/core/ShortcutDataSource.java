package app.core;

import android.net.Uri;
import androidx.room.RoomDatabase;
import core.ShortcutDao;
import kotlin.jvm.functions.Function0;
import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;

/** Creates shortcut rows in the database (the bodies are DialogSuspendLambda 20 and 21). */
public final class ShortcutDataSource {
    public final Function0 repositoryProvider;
    public final RoomDatabase database;
    public final ShortcutDao dao;

    public ShortcutDataSource(Function0 repositoryProvider, RoomDatabase database, ShortcutDao dao) {
        this.repositoryProvider = repositoryProvider;
        this.database = database;
        this.dao = dao;
    }

    /** The new row's id; a failed write throws ShortcutCreationException. */
    public final Object createFromSesame(SesameShortcut shortcut, ShortcutAction action) {
        return inTransaction(new DialogSuspendLambda(this, shortcut, action, 20));
    }

    /** The new row's id, or null when it could not be written. */
    public final Object createFromUrl(String groupKey, Uri uri) {
        return inTransaction(new DialogSuspendLambda(this, groupKey, uri, 21));
    }

    private Object inTransaction(DialogSuspendLambda body) {
        return this.database.runInTransaction(() -> body.invoke(this.dao));
    }
}
