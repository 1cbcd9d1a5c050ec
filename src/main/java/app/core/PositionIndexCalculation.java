/*
 * A Provider that, on each get, reads the observed position and passes its raw value with the
 * scene positions to indexOfLastNotAfter, returning that index.
 */
package app.core;

/** Index of the scene the start position lies in (kind 3). */
public final class PositionIndexCalculation implements Provider {
    public final int kind;
    public final java.util.List positions;
    public final ObservableValue position;

    public PositionIndexCalculation(int kind, java.util.List positions, ObservableValue position) {
        this.kind = kind;
        this.positions = positions;
        this.position = position;
    }

    @Override
    public Object get() {
        // The cast throws ClassCastException if the observed value is not a TimeSpan.
        return VideoPlayerScreenKt.indexOfLastNotAfter(((TimeSpan) this.position.getValue()).rawValue, this.positions);
    }
}
