package app.core;

/** The item at an adapter position. */
public interface PositionMapper {
    Object itemAt(int position);
}
