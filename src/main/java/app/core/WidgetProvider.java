/*
 * Lists installed widget providers for one user, or for every profile UserManager reports, merged
 * into one list in profile order.
 */
package app.core;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.ArrayList;

/** The installed widget providers of one user, or of all the user's profiles. */
public final class WidgetProvider {
    public final ContextHolder context;

    public WidgetProvider(Context context) {
        this.context = new ContextHolder(context);
    }

    public final ArrayList query(UserHandle user, boolean allProfiles) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context.value);
        ArrayList<AppWidgetProviderInfo> providers = new ArrayList<>();
        // Only a null user with allProfiles walks the profiles. A non-null user is queried alone
        // whatever allProfiles says. A null user with allProfiles false takes the else branch,
        // where AppWidgetManager treats a null profile as the calling user.
        if (user == null && allProfiles) {
            for (UserHandle profile : context.value.getSystemService(UserManager.class).getUserProfiles()) {
                providers.addAll(manager.getInstalledProvidersForProfile(profile));
            }
        } else {
            providers.addAll(manager.getInstalledProvidersForProfile(user));
        }
        return providers;
    }
}
