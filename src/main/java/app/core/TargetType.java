package app.core;

/** The target kind that some checks single out. */
public interface TargetType extends TargetHolder {
}
