package app.core;

/** Something that may be the target of an action. */
public interface TargetHolder {
}
