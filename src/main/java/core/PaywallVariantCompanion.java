/*
 * Rebuilds an OnboardingPaywallVariant from a stored key and value through RemoteEnums.decode,
 * given all entries and FALLBACK; decoding failures propagate as
 * RemoteEnumDeserializationException.
 */
package core;

import app.core.RemoteEnums;

import dralalio.launcher.savesystem.OnboardingPaywallVariant;
import dralalio.launcher.savesystem.RemoteEnumDeserializationException;

public final class PaywallVariantCompanion {
    public final OnboardingPaywallVariant fromSerialized(String key, String value) throws RemoteEnumDeserializationException {
        return (OnboardingPaywallVariant) RemoteEnums.decode(OnboardingPaywallVariant.getEntries(), OnboardingPaywallVariant.FALLBACK, key, value);
    }
}
