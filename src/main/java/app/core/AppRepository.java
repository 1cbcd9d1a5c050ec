package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

/** The installed apps as last loaded, and their package details. */
public final class AppRepository implements AppRepositoryApi {
  public final Context context;
  public final StateValue<List> apps;

  public AppRepository(Context context, List apps) {
    this.context = context;
    this.apps = new StateValue<>(apps);
  }

  /** The installed package's info, or null once it is gone. */
  public Object loadDetails(AppEntry entry) {
    try {
      return this.context.getPackageManager().getPackageInfo(entry.packageName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }
}
