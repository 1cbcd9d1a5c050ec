/*
 * Decodes a serialized remote value into the onboarding explainer variant with RemoteEnums.decode,
 * passing all entries and FALLBACK as the default; decoding can throw
 * RemoteEnumDeserializationException.
 */
package app.core;

import dralalio.launcher.savesystem.OnboardingValueExplainerVariant;
import dralalio.launcher.savesystem.RemoteEnumDeserializationException;

public final class ExplainerVariantCompanion {
    public final OnboardingValueExplainerVariant fromSerialized(String key, String value) throws RemoteEnumDeserializationException {
        return (OnboardingValueExplainerVariant) RemoteEnums.decode(OnboardingValueExplainerVariant.getEntries(), OnboardingValueExplainerVariant.FALLBACK, key, value);
    }
}
