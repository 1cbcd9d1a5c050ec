package app.core;

/** Window of one search: its value and position bounds and the next position to try. */
public final class SearchState {
    public final long seekTarget;
    public final long targetValue;
    public long lowerValue;
    public long upperValue;
    public long lowerPosition;
    public long upperPosition;
    public final long stepSize;
    public long nextPosition;

    public SearchState(long seekTarget, long targetValue, long lowerValue, long upperValue, long lowerPosition, long upperPosition, long stepSize) {
        this.seekTarget = seekTarget;
        this.targetValue = targetValue;
        this.lowerValue = lowerValue;
        this.upperValue = upperValue;
        this.lowerPosition = lowerPosition;
        this.upperPosition = upperPosition;
        this.stepSize = stepSize;
        this.nextPosition = estimatePosition(targetValue, lowerValue, upperValue, lowerPosition, upperPosition, stepSize);
    }

    /**
     * Interpolates the target's position between the bounds, one step early, kept inside
     * [lowerPosition, upperPosition - 1]; the lower position when the window can't be split.
     */
    public static long estimatePosition(long target, long lowerValue, long upperValue, long lowerPosition, long upperPosition, long stepSize) {
        if (lowerPosition + 1 >= upperPosition || lowerValue + 1 >= upperValue) {
            return lowerPosition;
        }
        float bytesPerValue = (float) (upperPosition - lowerPosition) / (upperValue - lowerValue);
        long estimate = lowerPosition + (long) ((target - lowerValue) * bytesPerValue) - stepSize;
        return Math.max(lowerPosition, Math.min(estimate, upperPosition - 1));
    }
}
