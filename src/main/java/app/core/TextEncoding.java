/*
 * Exposes the standard UTF-8 charset as a constant; the class cannot be instantiated.
 */
package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextEncoding {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private TextEncoding() {
    }
}
