package app.core;

/** Something a dialog's positive button can ask for (a permission request). */
public interface IconSlot {
}
