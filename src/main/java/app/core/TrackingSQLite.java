/*
 * Immutable holder of a savesystem Database reference, set at construction.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

public final class TrackingSQLite {
    public final Database database;

    public TrackingSQLite(Database database) {
        this.database = database;
    }
}
