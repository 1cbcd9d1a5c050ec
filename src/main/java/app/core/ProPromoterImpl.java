package app.core;

import android.content.Context;

/** Offers the pro upgrade; its texts come from context. */
public final class ProPromoterImpl implements ProPromoter {
    public final Context context;

    public ProPromoterImpl(Context context) {
        this.context = context;
    }
}
