/*
 * An extended floating action button subclass that adds a public extended flag and a constructor
 * taking only a Context.
 */
package dralalio.launcher.screen;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class CustomExtendedFab extends ExtendedFloatingActionButton {
    /**
     * Starts as false, and nothing in this class changes it.
     */
    public boolean extended;

    public CustomExtendedFab(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomExtendedFab(Context context) {
        // Passes a null attribute set, the usual case when the view is created in code rather than
        // inflated.
        this(context, (AttributeSet) null);
    }
}
