package app.core;

/** Looks for a target value in the input at its current position. */
public interface PositionSearcher {
    SearchOutcome search(MediaInput input, long targetValue);

    void onSearchFinished();
}
