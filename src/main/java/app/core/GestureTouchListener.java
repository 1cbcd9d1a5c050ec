package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Feeds touches to the gesture detector and leaves them to the view as well.
 */
public final class GestureTouchListener implements View.OnTouchListener {
    public final int kind;
    public final GestureDetector detector;
    public final Object owner;

    public GestureTouchListener(int kind, GestureDetector detector, Object owner) {
        this.kind = kind;
        this.detector = detector;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.detector.onTouchEvent(event);
        return false;
    }
}
