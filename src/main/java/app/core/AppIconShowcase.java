package app.core;

/** The onboarding icon showcase, built from the installed apps. */
public final class AppIconShowcase {
  public static final Companion Companion = new Companion();
  public final AppRepositoryApi repository;

  public AppIconShowcase(AppRepositoryApi repository) {
    this.repository = repository;
  }

  public static final class Companion {
  }
}
