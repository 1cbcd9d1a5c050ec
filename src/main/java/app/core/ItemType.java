package app.core;

/** How a list item is drawn: in a box, or plain (compact plain items sit closer). */
public enum ItemType {
    BOXED,
    UNBOXED,
    UNBOXED_COMPACT
}
