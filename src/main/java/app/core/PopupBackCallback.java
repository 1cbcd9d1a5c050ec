/*
 * A back-press callback that starts enabled because of super(true), and each back press dismisses
 * the notification popup model. unregister removes it from its dispatcher, so later back presses
 * go to other callbacks.
 */
package app.core;

import androidx.activity.OnBackPressedCallback;

/** Back closes the popup. */
public final class PopupBackCallback extends OnBackPressedCallback {
    public final NotificationPopupModel model;
    public final BasePopup popup;

    public PopupBackCallback(NotificationPopupModel model, BasePopup popup) {
        super(true);
        this.model = model;
        this.popup = popup;
    }

    @Override
    public void handleOnBackPressed() {
        model.dismiss();
    }

    public final void unregister() {
        remove();
    }
}
