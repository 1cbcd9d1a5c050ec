package app.core;

public final class BidiCharacters {
    private BidiCharacters() {}

    /** True for a line break: LF, VT, FF, CR, NEL, line and paragraph separators. */
    public static boolean isStrong(int codePoint) {
        return codePoint == '\n' || codePoint == 0x0b || codePoint == '\f' || codePoint == '\r' || codePoint == 0x85
                || codePoint == 0x2028 || codePoint == 0x2029;
    }
}
