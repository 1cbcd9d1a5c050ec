/*
 * Wraps one UserManager, using it both to resolve user handles from serial numbers and to build
 * lock-state views.
 */
package app.core;

import android.os.UserHandle;
import android.os.UserManager;

/** Users by serial number. */
public final class UserManagerWrapper implements TextResolver {
    public final UserManager userManager;

    public UserManagerWrapper(UserManager userManager) {
        this.userManager = userManager;
    }

    public final UserHandle handleFor(long serial) {
        return this.userManager.getUserForSerialNumber(serial);
    }

    public final UserLockState getState() {
        // Each call returns a new UserLockState over the same manager.
        return new UserLockState(this.userManager);
    }
}
