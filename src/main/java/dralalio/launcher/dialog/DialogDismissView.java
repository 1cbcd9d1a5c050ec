package dralalio.launcher.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The scrim behind a popup; a click on it closes the popup. */
public final class DialogDismissView extends View {
    public DialogDismissView(Context context) {
        super(context);
    }

    public DialogDismissView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
