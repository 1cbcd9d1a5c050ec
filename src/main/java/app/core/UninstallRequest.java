/*
 * An immutable pair of a component name and the user handle it belongs to; neither field is
 * checked for null.
 */
package app.core;

import android.content.ComponentName;
import android.os.UserHandle;

public final class UninstallRequest {
    public final ComponentName componentName;
    public final UserHandle user;

    public UninstallRequest(ComponentName componentName, UserHandle user) {
        this.componentName = componentName;
        this.user = user;
    }
}
