/*
 * Defines the paywall variants DEFAULT, TRY_PRO_FREE and SKIP with their serialized strings. The
 * static setup builds the entries list in declaration order and creates the companion.
 */
package dralalio.launcher.savesystem;

import app.core.SerializableEnum;
import core.PaywallVariantCompanion;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OnboardingPaywallVariant implements SerializableEnum {
	DEFAULT("default"),
	TRY_PRO_FREE("try_pro_free"),
	SKIP("skip");

	private static final EnumEntries $ENTRIES;
	public static final PaywallVariantCompanion Companion;
	public static final OnboardingPaywallVariant FALLBACK;
	private final String serialized;

	private OnboardingPaywallVariant(String serialized) {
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
		OnboardingPaywallVariant[] variants = values();
		$ENTRIES = EnumEntriesKt.enumEntries(variants);
		Companion = new PaywallVariantCompanion();
		// FALLBACK is DEFAULT, not SKIP. The constants already exist when this block runs, so the
		// value is non-null.
		FALLBACK = DEFAULT;
	}
}
