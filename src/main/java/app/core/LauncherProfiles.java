/*
 * Reads launchable activities and unlock state across every profile that LauncherApps reports.
 * queryActivities gathers each profile's activities into one list, in profile order, and returns
 * that list with the handle list it walked. isReady answers whether every current profile is
 * unlocked.
 */
package app.core;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.ArrayList;
import java.util.List;

/** The user profiles and the launchable activities in each. */
public final class LauncherProfiles {
    public final LauncherApps launcherApps;
    public final UserManager userManager;

    public LauncherProfiles(Context context) {
        this.launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        this.userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
    }

    public final ProfileActivities queryActivities() {
        // The same handle list is stored in the result, so infos and handles describe one snapshot
        // of the profiles.
        List<UserHandle> handles = this.launcherApps.getProfiles();
        ArrayList<LauncherActivityInfo> infos = new ArrayList<>();
        for (UserHandle user : handles) {
            // A null package asks for every launchable activity of that user.
            infos.addAll(this.launcherApps.getActivityList(null, user));
        }
        return new ProfileActivities(infos, handles);
    }

    /** True once every profile is unlocked, so its apps can be read. */
    public final boolean isReady() {
        // The profiles are fetched again here, so the answer follows the current list rather than
        // the one from queryActivities; an empty list returns true.
        for (UserHandle user : this.launcherApps.getProfiles()) {
            if (!this.userManager.isUserUnlocked(user)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A plain result pair. Because infos merges all profiles, an activity's user comes from its
     * LauncherActivityInfo, not from its position in the list.
     */
    public static final class ProfileActivities {
        public final List<LauncherActivityInfo> infos;
        public final List<UserHandle> handles;

        public ProfileActivities(List<LauncherActivityInfo> infos, List<UserHandle> handles) {
            this.infos = infos;
            this.handles = handles;
        }
    }
}
