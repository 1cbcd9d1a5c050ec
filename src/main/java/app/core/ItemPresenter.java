package app.core;

/** Presents an item and takes the events of its dialogs. */
public interface ItemPresenter {
}
