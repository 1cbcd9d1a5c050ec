/*
 * Lists the device's user profiles and looks up their serial numbers through the UserManager
 * system service, which is fetched again on each call. currentUser is captured once, when the
 * object is built.
 */
package app.core;

import android.content.Context;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.ArrayList;

/** The current user and the profiles of this device. */
public final class UserHandles {
  public final Context context;
  public final UserHandle currentUser = Process.myUserHandle();

  public UserHandles(Context context) {
    this.context = context;
  }

  public ArrayList profiles() {
    UserManager userManager = this.context.getSystemService(UserManager.class);
    ArrayList profiles = new ArrayList();
    if (userManager != null) {
      profiles.addAll(userManager.getUserProfiles());
    }
    // The result is never empty: with no UserManager, or one that returns no profiles, the
    // process's own user is the only entry.
    if (profiles.isEmpty()) {
      profiles.add(this.currentUser);
    }
    return profiles;
  }

  public long serialOf(UserHandle user) {
    UserManager userManager = this.context.getSystemService(UserManager.class);
    // Without a UserManager, every user's serial is 0.
    return userManager != null ? userManager.getSerialNumberForUser(user) : 0L;
  }
}
