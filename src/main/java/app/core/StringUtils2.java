package app.core;

/** File-name text helpers. */
public final class StringUtils2 {
    private StringUtils2() {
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
}
