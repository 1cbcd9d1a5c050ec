/*
 * Defines two tips variants with the strings getSerialized reports for them, plus a Companion
 * object and a FALLBACK constant that points at FEATURE_DISCOVERY.
 */
package dralalio.launcher.savesystem;

import app.core.SerializableEnum;
import app.core.TipsVariantCompanion;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OnboardingTipsVariant implements SerializableEnum {
    FEATURE_DISCOVERY("feature_discovery"),
    LEGACY("legacy");

    private final String serialized;

    private static final EnumEntries entries;

    public static final TipsVariantCompanion Companion;

    public static final OnboardingTipsVariant FALLBACK;

    OnboardingTipsVariant(String serialized) {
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
        Companion = new TipsVariantCompanion();
        // The static block runs only after every constant exists, so FEATURE_DISCOVERY can be
        // referenced here; FALLBACK is the variant to use when no other one applies.
        FALLBACK = FEATURE_DISCOVERY;
    }
}
