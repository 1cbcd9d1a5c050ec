/*
 * Tracks whether the nearby-devices feature is on and asks the Activity for the BLUETOOTH_CONNECT
 * permission. requestPermission first records whether a rationale was shown and then issues the
 * request under code 31, so the answer comes back through the activity's permission-result
 * callback with that code. disable turns the feature off and empties the device list held in
 * state.
 */
package app.core;

import android.app.Activity;

import java.util.ArrayList;

/** Music controls for nearby devices: needs the nearby-devices permission; state.entries are the devices set up. */
public final class NearbyDevicesFeature {
    public static final String PERMISSION = "android.permission.BLUETOOTH_CONNECT";
    public static final int REQUEST_CODE = 31;

    public final Activity activity;
    public final State state = new State();
    /**
     * Starts enabled; in the code here only disable sets it to false.
     */
    public boolean enabled = true;
    public boolean rationaleShown;

    public NearbyDevicesFeature(Activity activity) {
        this.activity = activity;
    }

    public final void requestPermission(boolean afterRationale) {
        // Recorded before the request so the result handler can tell a retry after a rationale
        // from a first request.
        this.rationaleShown = afterRationale;
        this.activity.requestPermissions(new String[]{PERMISSION}, REQUEST_CODE);
    }

    public final void disable() {
        this.enabled = false;
        this.state.entries.clear();
    }

    public static final class State {
        public final ArrayList<Object> entries = new ArrayList<>();
    }
}
