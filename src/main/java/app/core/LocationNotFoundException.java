package app.core;

/** Neither coordinates nor a known place could be read from the input. */
public final class LocationNotFoundException extends Exception {
    public LocationNotFoundException() {
        super("location not found");
    }
}
