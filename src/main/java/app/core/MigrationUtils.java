package app.core;

public abstract class MigrationUtils {
    public static String appendClosing(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }
}
