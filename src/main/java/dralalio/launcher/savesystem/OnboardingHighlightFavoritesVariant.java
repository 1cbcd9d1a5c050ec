/*
 * Defines the highlight-favorites variants CUTOUT and SKIP with their serialized strings. The
 * static block builds the entries list from values(), creates the companion and sets FALLBACK.
 */
package dralalio.launcher.savesystem;

import app.core.SerializableEnum;
import core.HighlightFavoritesVariantCompanion;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OnboardingHighlightFavoritesVariant implements SerializableEnum {
	CUTOUT("cutout"),
	SKIP("skip");

	private static final EnumEntries $ENTRIES;
	public static final HighlightFavoritesVariantCompanion Companion;
	public static final OnboardingHighlightFavoritesVariant FALLBACK;
	private final String serialized;

	private OnboardingHighlightFavoritesVariant(String serialized) {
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
		OnboardingHighlightFavoritesVariant[] variants = values();
		$ENTRIES = EnumEntriesKt.enumEntries(variants);
		Companion = new HighlightFavoritesVariantCompanion();
		// This enum has no DEFAULT constant, so CUTOUT, the first one declared, serves as
		// FALLBACK.
		FALLBACK = CUTOUT;
	}
}
