/*
 * Page item of type "slider" that passes null as the base class's third argument and carries the
 * slider's value and position.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class SliderItem extends PageItem {
    public final int value;
    public final int position;

    public SliderItem(CharSequence title, Drawable icon, int value, Object listener, int position) {
        super("slider", title, null, icon, listener);
        this.value = value;
        this.position = position;
    }
}
