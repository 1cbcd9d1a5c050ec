package app.core;

import java.util.concurrent.atomic.AtomicReference;

/** Edits the selected app's entry in the app store. */
public final class AppEntryEditor {
  public final AppStore appStore;
  public final AtomicReference<AppEntry> selectedApp = new AtomicReference<>();

  public AppEntryEditor(AppStore appStore) {
    this.appStore = appStore;
  }
}
