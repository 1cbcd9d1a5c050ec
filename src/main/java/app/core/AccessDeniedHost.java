/*
 * Access-denied screen contract: root view, screen events and access-state updates, with deep-link
 * flag.
 */
package app.core;

import android.view.ViewGroup;

public interface AccessDeniedHost {
    ScreenType getScreenType();

    void onScreenEvent(ScreenEvent screenEvent);

    void onStateUpdated(AccessState state, boolean fromDeepLink);

    ViewGroup getRootView();
}
