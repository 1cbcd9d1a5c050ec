package dralalio.launcher.text;

import java.util.regex.Pattern;

/** Rules for font option keys. */
public final class FontNaming {
    private FontNaming() {
    }

    public static final class Patterns {
        /** Runs of characters a key may not hold. */
        public static final Pattern INVALID_CHARS = Pattern.compile("[^a-z0-9_]+");

        private Patterns() {
        }
    }
}
