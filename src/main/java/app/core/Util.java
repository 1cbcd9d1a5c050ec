package app.core;

public final class Util {
    private Util() {
    }

    /**
     * One step of a hash chain: (result + hash of value) * multiplier.
     */
    public static int mixHash(int value, int result, int multiplier) {
        return (Integer.hashCode(value) + result) * multiplier;
    }

    public static int mixHashInt(int value, int result, int multiplier) {
        return (Integer.hashCode(value) + result) * multiplier;
    }
}
