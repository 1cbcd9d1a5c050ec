/*
 * Turns a stored key and value back into an onboarding screener variant by passing the variant's
 * entries and its FALLBACK to RemoteEnums.decode.
 */
package app.core;

import dralalio.launcher.savesystem.OnboardingValuePropScreenerVariant;
import dralalio.launcher.savesystem.RemoteEnumDeserializationException;

public final class ScreenerVariantCompanion {
    public final OnboardingValuePropScreenerVariant fromSerialized(String key, String value) throws RemoteEnumDeserializationException {
        // A RemoteEnumDeserializationException from decoding reaches the caller unchanged.
        return (OnboardingValuePropScreenerVariant) RemoteEnums.decode(OnboardingValuePropScreenerVariant.getEntries(), OnboardingValuePropScreenerVariant.FALLBACK, key, value);
    }
}
