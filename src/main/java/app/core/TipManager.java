/*
 * Keeps at most one TipContent per TipType and shows one of them at the bottom of the home
 * container. request asks a provider whether its tip applies, then adds or drops it; attach stores
 * the container. Both end in bind, which removes the previous tip view and inflates a new one from
 * the first entry.
 */
package app.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

import java.util.EnumMap;
import java.util.Map;

/** The tip host: asks providers whether their tip shows, keeps the tips that are shown and shows them on the home screen. */
public final class TipManager {
    public final TipHost host;
    /**
     * EnumMap iterates in TipType declaration order, so bind shows PRICE_CHANGES ahead of SURVEY
     * when both are present.
     */
    public final Map<TipType, TipContent> shown = new EnumMap<>(TipType.class);
    /**
     * Null until attach runs; earlier requests only update shown, and attach later shows the
     * result.
     */
    public ViewGroup home;
    public View tipView;

    public TipManager(Context context) {
        this.host = new TipHost(new TipBuilder(context));
    }

    /**
     * A second call for the same type replaces its content, since the map holds one entry per
     * type.
     */
    public synchronized void request(TipType type, TipProvider provider) {
        if (provider.shouldShowTip(type)) {
            this.shown.put(type, provider.buildTip(type, this.host));
        } else {
            this.shown.remove(type);
        }
        this.bind();
    }

    /** Shows the current tip at the bottom of the home screen. */
    public void attach(ViewGroup home) {
        this.home = home;
        this.bind();
    }

    private void bind() {
        if (this.home == null) {
            return;
        }
        // The old view is removed first so repeated binds never stack tip views; an empty map then
        // leaves the home with no tip.
        if (this.tipView != null) {
            this.home.removeView(this.tipView);
            this.tipView = null;
        }
        if (this.shown.isEmpty()) {
            return;
        }
        TipContent tip = this.shown.values().iterator().next();
        // Inflated with attachToRoot false so addView below can supply its own layout params.
        this.tipView = LayoutInflater.from(this.home.getContext()).inflate(R.layout.home_tip, this.home, false);
        ((ImageView) this.tipView.findViewById(R.id.tip_icon)).setImageResource(tip.iconRes);
        ((TextView) this.tipView.findViewById(R.id.tip_message)).setText(tip.message);
        TextView button = this.tipView.findViewById(R.id.tip_button);
        button.setText(tip.buttonText);
        button.setOnClickListener(tip.buttonAction);
        this.tipView.findViewById(R.id.tip_dismiss).setOnClickListener(tip.dismissAction);
        // MATCH_PARENT width, WRAP_CONTENT height and Gravity.BOTTOM pin the tip full-width to the
        // bottom edge.
        this.home.addView(this.tipView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
