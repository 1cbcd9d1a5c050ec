/*
 * Defines two screener variants with their serialized strings, plus a Companion object and a
 * FALLBACK constant that points at SKIP.
 */
package dralalio.launcher.savesystem;

import app.core.ScreenerVariantCompanion;
import app.core.SerializableEnum;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OnboardingValuePropScreenerVariant implements SerializableEnum {
    DEFAULT("default"),
    SKIP("skip");

    private final String serialized;

    private static final EnumEntries entries;

    public static final ScreenerVariantCompanion Companion;

    public static final OnboardingValuePropScreenerVariant FALLBACK;

    OnboardingValuePropScreenerVariant(String serialized) {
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
        Companion = new ScreenerVariantCompanion();
        // FALLBACK is SKIP, not the constant named DEFAULT; code that asks for the fallback
        // therefore gets skip, not default.
        FALLBACK = SKIP;
    }
}
