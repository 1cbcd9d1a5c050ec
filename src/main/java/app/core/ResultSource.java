package app.core;

/** Holds the latest state of a load. */
public final class ResultSource {
    public ResultState value;

    public ResultSource(ResultState value) {
        this.value = value;
    }
}
