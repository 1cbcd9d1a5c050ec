package app.core;

/** Finds the slot an item index goes to for a given line. */
public interface SlotResolver {
    int lookup(int index, int line);
}
