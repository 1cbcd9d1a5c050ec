/*
 * Supplies the Room migrations for the save database as one array, where each entry is a
 * SchemaMigration that pairs a start and end version with the step object that changes the schema.
 */
package dralalio.launcher.savesystem;

import androidx.room.migration.Migration;

import app.core.DatabaseMigration;
import app.core.SchemaMigration;

/**
 * Every schema step in version order, up to DatabaseSchemaDelegate.VERSION, with the steps that
 * undo one (17 to 16, 26 to 25, 28 to 27, 29 to 28). Versions 1 to 3 hold the old *Entity tables,
 * which version 4 replaces.
 */
public final class DatabaseMigrations {
    /**
     * Only static access is meant here, so no instance is ever made.
     */
    private DatabaseMigrations() {
    }

    /**
     * Builds a new array on each call, so a caller that changes its copy does not affect the next
     * caller.
     */
    public static Migration[] all() {
        // Steps from 7 through 18, including the 17 to 16 downgrade, wrap an app.core.Migration,
        // and the rest wrap a DatabaseMigration. The int each step is built with does not follow
        // version order, so a new entry's argument cannot be read off its neighbours. A new
        // version needs an entry starting at the current last end version, which is 29. Each
        // downgrade is listed next to the upgrade it undoes, so Room can find a path in either
        // direction.
        return new Migration[]{
                new SchemaMigration(1, 2, new DatabaseMigration(10)),
                new SchemaMigration(2, 3, new DatabaseMigration(12)),
                new SchemaMigration(3, 4, new DatabaseMigration(27)),
                new SchemaMigration(4, 5, new DatabaseMigration(28)),
                new SchemaMigration(5, 6, new DatabaseMigration(29)),
                new SchemaMigration(6, 7, new DatabaseMigration(13)),
                new SchemaMigration(7, 8, new app.core.Migration(0)),
                new SchemaMigration(8, 9, new app.core.Migration(1)),
                new SchemaMigration(9, 10, new app.core.Migration(2)),
                new SchemaMigration(10, 11, new app.core.Migration(3)),
                new SchemaMigration(11, 12, new app.core.Migration(4)),
                new SchemaMigration(12, 13, new app.core.Migration(6)),
                new SchemaMigration(13, 14, new app.core.Migration(7)),
                new SchemaMigration(14, 15, new app.core.Migration(8)),
                new SchemaMigration(15, 16, new app.core.Migration(9)),
                new SchemaMigration(16, 17, new app.core.Migration(10)),
                new SchemaMigration(17, 16, new app.core.Migration(11)),
                new SchemaMigration(17, 18, new app.core.Migration(12)),
                new SchemaMigration(18, 19, new DatabaseMigration(11)),
                new SchemaMigration(19, 20, new DatabaseMigration(14)),
                new SchemaMigration(20, 21, new DatabaseMigration(15)),
                new SchemaMigration(21, 22, new DatabaseMigration(16)),
                new SchemaMigration(22, 23, new DatabaseMigration(17)),
                new SchemaMigration(23, 24, new DatabaseMigration(18)),
                new SchemaMigration(24, 25, new DatabaseMigration(19)),
                new SchemaMigration(25, 26, new DatabaseMigration(20)),
                new SchemaMigration(26, 25, new DatabaseMigration(22)),
                new SchemaMigration(26, 27, new DatabaseMigration(21)),
                new SchemaMigration(27, 28, new DatabaseMigration(23)),
                new SchemaMigration(28, 27, new DatabaseMigration(24)),
                new SchemaMigration(28, 29, new DatabaseMigration(25)),
                new SchemaMigration(29, 28, new DatabaseMigration(26))};
    }
}
