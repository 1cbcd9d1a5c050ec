package app.core;

/** The item at an adapter position. */
public interface ItemPositionMapper {
    Object itemAt(int position);
}
