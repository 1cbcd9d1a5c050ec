package app.core;

public final class DialogFactory {
    private DialogFactory() {
    }

    /**
     * One step of a hash chain: (result + hash of value) * multiplier.
     */
    public static int hashLong(int result, long value, int multiplier) {
        return (Long.hashCode(value) + result) * multiplier;
    }
}
