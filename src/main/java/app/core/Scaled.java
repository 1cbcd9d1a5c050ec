package app.core;

/** An item ordered by its scale, then its variant. */
public interface Scaled extends Comparable {
    int getVariant();

    int getScale();

    default int compareWith(Scaled other) {
        int byScale = Integer.compare(this.getScale(), other.getScale());
        return byScale != 0 ? byScale : Integer.compare(this.getVariant(), other.getVariant());
    }
}
