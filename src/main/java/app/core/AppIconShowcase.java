package app.core;

import java.util.List;

/** The onboarding icon showcase, built from the installed apps. */
public final class AppIconShowcase {
  public static final Companion Companion = new Companion();
  public final AppRepositoryApi repository;

  public AppIconShowcase(AppRepositoryApi repository) {
    this.repository = repository;
  }

  public static final class Companion {
    /** The app categories; bit i of an App row's categories marks category i. */
    public final List categories = CollectionHelpers.listOf(new String[]{"text messaging", "social media", "web browser", "movies", "music", "email", "maps and navigation", "image gallery", "calling", "banking", "shopping", "office", "todo list", "files", "cloud storage", "calendar", "home", "calculator", "photography", "fitness", "language education", "authenticator", "clock and sleep", "tools", "food", "jobs", "game", "books", "taxi and rideshare", "news", "dating", "video player"});
  }
}
