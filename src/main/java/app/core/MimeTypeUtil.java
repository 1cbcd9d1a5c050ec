/*
 * Normalizes MIME type strings so they can be compared.
 */
package app.core;

import java.util.Locale;

public final class MimeTypeUtil {
    private MimeTypeUtil() {
    }

    public static String normalize(String mimeType) {
        // Null passes through, and " Image/PNG " becomes "image/png"; Locale.ROOT keeps the
        // lowercasing the same on every device locale.
        return mimeType == null ? null : mimeType.trim().toLowerCase(Locale.ROOT);
    }
}
