package app.core;

/** Path building helper. */
public final class ExceptionFactory {
    private ExceptionFactory() {
    }

    public static String joinPath(String directory, String name) {
        return directory + name;
    }
}
