package app.core;

public final class DialogFactory {
    public static String closeWith(StringBuilder builder, float value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static int hashInt(int value) {
        return Integer.hashCode(value);
    }

    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }

    /** Adds the long's hash to hash, then multiplies by factor. */
    public static int mixHash(int hash, long value, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }
    private DialogFactory() {
    }

    /**
     * One step of a hash chain: (result + hash of value) * multiplier.
     */
    public static int hashLong(int result, long value, int multiplier) {
        return (Long.hashCode(value) + result) * multiplier;
    }
    /** Ordinal of an enum value stored as ordinal + 1 (0 stands for null). */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    public static int ordinalOf(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
