package app.core;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

/** Per-user app info: profile serial numbers and the time the app-info cache was last reset. */
public final class AppInfoProvider {
    public final Context context;
    public final UserManager userManager;
    public long cacheTime;

    public AppInfoProvider(Context context) {
        this.context = context;
        this.userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
    }

    public final long serialOf(UserHandle user) {
        return this.userManager.getSerialNumberForUser(user);
    }

    public final long cacheState() {
        return this.cacheTime;
    }
}
