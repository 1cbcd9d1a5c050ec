package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Clicks of the icon shape sheet: the reshape switch (key Integer.MIN_VALUE) flips the stored flag;
 * a shape option's id stores that shape if it differs from the one shown.
 */
public final class ReshapeToggleHandler implements Function1<Object, Object> {
    public final IconShape currentShape;
    public final IconShapePicker picker;
    public final boolean reshapeEnabled;

    public ReshapeToggleHandler(IconShape currentShape, IconShapePicker picker, boolean reshapeEnabled) {
        this.currentShape = currentShape;
        this.picker = picker;
        this.reshapeEnabled = reshapeEnabled;
    }

    @Override
    public Object invoke(Object key) {
        ShapePreferences prefs = (ShapePreferences) this.picker.shapeSettings;
        if (Integer.valueOf(Integer.MIN_VALUE).equals(key)) {
            prefs.setReshapeEnabled(!prefs.isReshapeEnabled());
        } else {
            IconShape shape = IconShape.fromId((String) key);
            if (shape != null && shape != this.currentShape) {
                prefs.setShape(shape);
            }
        }
        return Unit.INSTANCE;
    }
}
