package app.core;

/** A resolution step's value with its position and count. */
public final class Outcome {
    public final Object value;
    public final int position;
    public final int count;

    public Outcome(Object value, int position, int count) {
        this.value = value;
        this.position = position;
        this.count = count;
    }

    // Bits 2 and 4 of mask keep the outcome's own position and count.
    public static Outcome copyWith$default(Outcome outcome, Object value, int position, int mask) {
        return new Outcome(value, (mask & 2) != 0 ? outcome.position : position, outcome.count);
    }
}
