/*
 * Fans each billing callback out to every listener added, in the order they were added.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** Hands billing events on to every added listener. */
public final class BillingListeners implements BillingListener {
    public final List<BillingListener> listeners = new ArrayList<>();

    public void addListener(BillingListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void onPurchasesUpdated(PurchaseUpdate update) {
        // Loops over a copy, so a listener may call addListener during dispatch without breaking
        // the loop; a listener added that way is called from the next event on.
        for (BillingListener listener : new ArrayList<>(this.listeners)) {
            listener.onPurchasesUpdated(update);
        }
    }

    @Override
    public void onConnected() {
        for (BillingListener listener : new ArrayList<>(this.listeners)) {
            listener.onConnected();
        }
    }
}
