package app.core;

import android.app.Activity;

/** Holds the activity on screen, null when none is. */
public final class ActivityHolder {
    public Activity activity;
}
