/*
 * Keeps one shared instance with a list of popups, and itemsChanged hands each change to a
 * package's notification record to every popup registered when the call starts.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** Tells the open popups when the notifications of a package change. */
public final class ServiceRunnerFactory2Impl implements ServiceRunnerFactory2 {
    public static final ServiceRunnerFactory2Impl INSTANCE = new ServiceRunnerFactory2Impl();
    public final List<BasePopup> listeners = new ArrayList<>();

    public final void itemsChanged(PackageUserKey key, PackageRecord record, boolean isRemoval) {
        // Looping over a copy lets a popup register or remove listeners while being notified
        // without breaking the loop; popups added meanwhile are not called this time.
        for (BasePopup popup : new ArrayList<>(listeners)) {
            popup.onItemsChanged(key, record, isRemoval);
        }
    }
}
