package app.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

/** A Room migration between two versions whose steps are a callback taking the database. */
public final class SchemaMigration extends Migration {
    public final Function1 steps;

    public SchemaMigration(int startVersion, int endVersion, Function1 steps) {
        super(startVersion, endVersion);
        this.steps = steps;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        this.steps.invoke(db);
    }
}
