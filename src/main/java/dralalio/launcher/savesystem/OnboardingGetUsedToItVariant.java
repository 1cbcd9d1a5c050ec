/*
 * Defines the onboarding variants DEFAULT, HEADS_UP and SKIP, each tied to the string that
 * getSerialized() returns. The static block builds the entries in declaration order, creates the
 * companion and picks FALLBACK.
 */
package dralalio.launcher.savesystem;

import app.core.SerializableEnum;
import core.GetUsedToItVariantCompanion;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OnboardingGetUsedToItVariant implements SerializableEnum {
	DEFAULT("default"),
	HEADS_UP("heads_up"),
	SKIP("skip");

	private static final EnumEntries $ENTRIES;
	public static final GetUsedToItVariantCompanion Companion;
	public static final OnboardingGetUsedToItVariant FALLBACK;
	private final String serialized;

	private OnboardingGetUsedToItVariant(String serialized) {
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
		OnboardingGetUsedToItVariant[] variants = values();
		$ENTRIES = EnumEntriesKt.enumEntries(variants);
		Companion = new GetUsedToItVariantCompanion();
		// SKIP is chosen as FALLBACK here, not the first constant, DEFAULT.
		FALLBACK = SKIP;
	}
}
