/*
 * A FrameLayout whose only addition is a notifier that keeps registered listeners in order.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** The popup's frame; it keeps the listeners registered with it in its notifier. */
public final class ElasticDragDismissFrameLayout extends FrameLayout {
    public static final class Notifier {
        public final List<Object> listeners = new ArrayList<>();

        /**
         * Duplicates are kept, so each register needs its own unregister, which removes one equal
         * entry.
         */
        public void register(Object listener) {
            listeners.add(listener);
        }

        public void unregister(Object listener) {
            listeners.remove(listener);
        }
    }

    public final Notifier notifier = new Notifier();

    public ElasticDragDismissFrameLayout(Context context) {
        super(context);
    }

    public ElasticDragDismissFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
