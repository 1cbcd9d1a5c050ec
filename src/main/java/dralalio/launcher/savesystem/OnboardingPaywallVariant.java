package dralalio.launcher.savesystem;

import core.ArrayEnumEntryList;
import core.EnumEntryList;
import core.PaywallVariantCompanion;
import core.SerializedValue;

/**
 * The serialized string, not the constant name, is what getSerialized returns, e.g. TRY_PRO_FREE
 * as try_pro_free.
 */
public enum OnboardingPaywallVariant implements SerializedValue {
	DEFAULT("default"),
	TRY_PRO_FREE("try_pro_free"),
	SKIP("skip");

	private static final EnumEntryList $ENTRIES;
	public static final PaywallVariantCompanion Companion;
	public static final OnboardingPaywallVariant FALLBACK;
	private final String serialized;

	private OnboardingPaywallVariant(String serialized) {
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
		OnboardingPaywallVariant[] variants = values();
		$ENTRIES = new ArrayEnumEntryList(variants);
		Companion = new PaywallVariantCompanion();
		// Assigned after values() has run, so FALLBACK is never null.
		FALLBACK = DEFAULT;
	}
}
