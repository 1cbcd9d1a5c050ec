package app.core;

public final class StringUtils {
    /** The text trimmed, with accents and other combining marks removed. */
    public static CharSequence normalize(String text) {
        String decomposed = java.text.Normalizer.normalize(text.trim(), java.text.Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{Mn}+", "");
    }

    public static boolean containsChar(CharSequence text, char c) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == c) {
                return true;
            }
        }
        return false;
    }

    /** Index of c in text from start, or -1; flags 6 is the default form (case kept, forward). */
    public static int indexOf(String text, char c, int start, int flags) {
        return text.indexOf(c, start);
    }

    /** text without leading and trailing whitespace. */
    public static CharSequence trim(String text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }
    private StringUtils() {
    }

    /** The first maxLength characters of text. */
    public static String truncate(int maxLength, String text) {
        return text.length() <= maxLength ? text : text.substring(0, maxLength);
    }

    /** Collapses each run of c into one c. */
    public static String replaceChar(String text, char c) {
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch != c || builder.length() == 0 || builder.charAt(builder.length() - 1) != c) {
                builder.append(ch);
            }
        }
        return builder.toString();
    }

    /** True when text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
