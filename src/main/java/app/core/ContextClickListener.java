package app.core;

import android.content.Context;
import android.view.View;

/**
 * "Try it out": notes the tap for the screen's result and closes the screen.
 */
public final class ContextClickListener implements View.OnClickListener {
    public final int kind;
    public final FullScreenVideoFragment fragment;
    public final Context context;

    public ContextClickListener(int kind, FullScreenVideoFragment fragment, Context context) {
        this.kind = kind;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.hasTappedTryItOut = true;
        this.fragment.getParentFragmentManager().beginTransaction().remove(this.fragment).commit();
    }
}
