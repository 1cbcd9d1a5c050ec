/*
 * The single font option for a font file the user supplies, stored under the key "custom".
 */
package app.core;

/** The user's own font file. */
public final class CustomFontOption extends FontOption {
    public static final CustomFontOption INSTANCE = new CustomFontOption();

    /**
     * The constructor is private, so INSTANCE is the only object of this type.
     */
    private CustomFontOption() {
    }

    @Override
    public String getKey() {
        return "custom";
    }
}
