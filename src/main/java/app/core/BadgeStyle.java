package app.core;

/** A badge drawable's shape. */
public interface BadgeStyle {
    boolean isRounded();

    boolean isFlat();
}
