/*
 * Defines two explainer variants with their serialized strings, plus a Companion object and a
 * FALLBACK constant that points at SKIP rather than STORY.
 */
package dralalio.launcher.savesystem;

import app.core.ExplainerVariantCompanion;
import app.core.SerializableEnum;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OnboardingValueExplainerVariant implements SerializableEnum {
    STORY("story"),
    SKIP("skip");

    private final String serialized;

    private static final EnumEntries entries;

    public static final ExplainerVariantCompanion Companion;

    public static final OnboardingValueExplainerVariant FALLBACK;

    OnboardingValueExplainerVariant(String serialized) {
        this.serialized = serialized;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    @Override
    public String getSerialized() {
        return serialized;
    }

    static {
        entries = EnumEntriesKt.enumEntries(values());
        Companion = new ExplainerVariantCompanion();
        // The assignment happens in the static block, after the constants are created, so SKIP is
        // already set when FALLBACK is read outside the class.
        FALLBACK = SKIP;
    }
}
