/*
 * Slider listener that writes the slider's value into the size field of every widget in the list,
 * on each change.
 */
package app.core;

import com.google.android.material.slider.Slider;

import java.util.List;

/** Sets the popup's widgets to the slider's size. */
public final class WidgetResizeChangeListener implements Slider.OnChangeListener {
    public final BasePopup popup;
    public final List widgets;

    public WidgetResizeChangeListener(BasePopup popup, List widgets) {
        this.popup = popup;
        this.widgets = widgets;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        // fromUser is not read, so programmatic changes resize too. Each element is cast to
        // WorkspaceWidget, so any other type in the list throws ClassCastException.
        for (Object widget : widgets) {
            ((WorkspaceWidget) widget).size = value;
        }
    }
}
