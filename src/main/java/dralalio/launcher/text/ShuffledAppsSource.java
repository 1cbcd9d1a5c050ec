package dralalio.launcher.text;

import app.core.AppRepositoryApi;

/** The apps shown in random order. */
public final class ShuffledAppsSource {
  public final AppRepositoryApi appRepository;

  public ShuffledAppsSource(AppRepositoryApi appRepository) {
    this.appRepository = appRepository;
  }
}
