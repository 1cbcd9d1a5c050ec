/*
 * Defines the alphabet tutorial variants DEFAULT and SKIP, each carrying the fixed string that
 * getSerialized() returns. The static block builds the entries list from values() in declaration
 * order, creates the companion and sets FALLBACK to DEFAULT.
 */
package dralalio.launcher.savesystem;

import app.core.SerializableEnum;
import core.AlphabetTutorialVariantCompanion;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OnboardingAlphabetTutorialVariant implements SerializableEnum {
	DEFAULT("default"),
	SKIP("skip");

	private static final EnumEntries $ENTRIES;
	public static final AlphabetTutorialVariantCompanion Companion;
	public static final OnboardingAlphabetTutorialVariant FALLBACK;
	private final String serialized;

	private OnboardingAlphabetTutorialVariant(String serialized) {
		this.serialized = serialized;
	}

	public static EnumEntries getEntries() {
		return $ENTRIES;
	}

	@Override
	public String getSerialized() {
		return this.serialized;
	}

	static {
		OnboardingAlphabetTutorialVariant[] variants = values();
		$ENTRIES = EnumEntriesKt.enumEntries(variants);
		Companion = new AlphabetTutorialVariantCompanion();
		// Enum constants are created before this block runs, so DEFAULT is already non-null here.
		FALLBACK = DEFAULT;
	}
}
