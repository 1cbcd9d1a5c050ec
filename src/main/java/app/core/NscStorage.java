/*
 * Holds the Database handle for shortcut storage in one final field.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

public final class NscStorage {
  public final Database database;

  public NscStorage(Database database) {
    this.database = database;
  }
}
