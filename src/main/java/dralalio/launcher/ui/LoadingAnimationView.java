/*
 * A ProgressBar subclass that only adds the two constructors needed to create it in code or from
 * layout XML.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The animation shown while something loads.
 */
public final class LoadingAnimationView extends ProgressBar {
    public LoadingAnimationView(Context context) {
        super(context);
    }

    public LoadingAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
