package app.core;

public final class MigrationUtils {
    public static String appendClosing(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }
    private MigrationUtils() {
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * One step of a hash chain: (result + hash of value) * multiplier.
     */
    public static int hashFloat(float value, int result, int multiplier) {
        return (Float.hashCode(value) + result) * multiplier;
    }
}
