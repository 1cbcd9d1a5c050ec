package app.core;

import android.os.UserHandle;
import android.os.UserManager;

/** A user's shortcuts are only cached (not readable live) while the user is locked. */
public final class UserLockState {
    public final UserManager userManager;

    public UserLockState(UserManager userManager) {
        this.userManager = userManager;
    }

    public final boolean isCached(UserHandle user) {
        return user != null && !this.userManager.isUserUnlocked(user);
    }
}
