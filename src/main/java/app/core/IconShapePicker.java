package app.core;

/** The icon shape sheet's sources: the icon provider and the shape settings. */
public final class IconShapePicker {
    public final IconProvider iconProvider;
    public final ShapeSettings shapeSettings;

    public IconShapePicker(IconProvider iconProvider, ShapeSettings shapeSettings) {
        this.iconProvider = iconProvider;
        this.shapeSettings = shapeSettings;
    }
}
