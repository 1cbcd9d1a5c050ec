package dralalio.launcher.savesystem;

import core.ArrayEnumEntryList;
import core.EnumEntryList;
import core.HighlightFavoritesVariantCompanion;
import core.SerializedValue;

/**
 * There is no DEFAULT constant here, so the fallback has to name CUTOUT directly.
 */
public enum OnboardingHighlightFavoritesVariant implements SerializedValue {
	CUTOUT("cutout"),
	SKIP("skip");

	private static final EnumEntryList $ENTRIES;
	public static final HighlightFavoritesVariantCompanion Companion;
	public static final OnboardingHighlightFavoritesVariant FALLBACK;
	private final String serialized;

	private OnboardingHighlightFavoritesVariant(String serialized) {
		this.serialized = serialized;
	}

	public static EnumEntryList getEntries() {
		return $ENTRIES;
	}

	@Override
	public String getSerialized() {
		return this.serialized;
	}

	static {
		OnboardingHighlightFavoritesVariant[] variants = values();
		// getEntries keeps declaration order: CUTOUT first, then SKIP.
		$ENTRIES = new ArrayEnumEntryList(variants);
		Companion = new HighlightFavoritesVariantCompanion();
		FALLBACK = CUTOUT;
	}
}
