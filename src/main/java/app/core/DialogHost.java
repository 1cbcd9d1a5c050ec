package app.core;

/** Something that shows dialogs over an activity. */
public interface DialogHost {
}
