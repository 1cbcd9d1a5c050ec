package app.core;

import android.content.Context;

import java.util.EnumMap;
import java.util.Map;

/** The tip host: asks providers whether their tip shows and keeps the tips that are shown. */
public final class TipManager {
    public final TipHost host;
    public final Map<TipType, TipContent> shown = new EnumMap<>(TipType.class);

    public TipManager(Context context) {
        this.host = new TipHost(new TipBuilder(context));
    }

    public synchronized void request(TipType type, TipProvider provider) {
        if (provider.shouldShowTip(type)) {
            this.shown.put(type, provider.buildTip(type, this.host));
        } else {
            this.shown.remove(type);
        }
    }
}
