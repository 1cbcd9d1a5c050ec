package app.core;

import kotlin.reflect.KProperty;

/** Holds the repository the app list is read from. */
public final class AppListModel extends RepositoryHolder {
  public static final KProperty[] delegatedProperties = new KProperty[0];

  public AppListModel(AppRepositoryApi repository) {
    super(repository);
  }
}
