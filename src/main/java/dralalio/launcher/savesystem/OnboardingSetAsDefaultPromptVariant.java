/*
 * Defines four prompt variants, each paired with a fixed string that getSerialized returns instead
 * of the constant name, so SYSTEM_DIALOG_PREVIEW is written as system_preview.
 */
package dralalio.launcher.savesystem;

import app.core.SerializableEnum;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OnboardingSetAsDefaultPromptVariant implements SerializableEnum {
    BEFORE_AFTER_CONTINUE("before_after_continue"),
    BEFORE_AFTER_SWITCH("before_after_switch"),
    SYSTEM_DIALOG_PREVIEW("system_preview"),
    DEFAULT("default");

    private final String serialized;

    private static final EnumEntries entries;

    OnboardingSetAsDefaultPromptVariant(String serialized) {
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
        // Built once from values() when the class loads, so getEntries returns the same list on
        // every call instead of building a new array each time.
        entries = EnumEntriesKt.enumEntries(values());
    }
}
