package app.core;

/** String helpers. */
public final class CommonExtensionsKt {
    private CommonExtensionsKt() {
    }

    /** The text on one line: each line break with the indent around it becomes one space. */
    public static String requireNoLineBreaks(String text) {
        return text.trim().replaceAll("\\s*[\\r\\n]+\\s*", " ");
    }
}
