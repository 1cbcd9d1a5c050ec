package app.core;

/** The chart canvas's size: full width at the 359:271 grid ratio. */
public final class ChartModifierElement extends UiModifier {
    public static final float ASPECT_RATIO = 359.0f / 271.0f;
}
