/*
 * Decodes a serialized remote value into an OnboardingTipsVariant through RemoteEnums, passing all
 * entries, a fallback constant, the key and the value; it may throw
 * RemoteEnumDeserializationException.
 */
package app.core;

import dralalio.launcher.savesystem.OnboardingTipsVariant;
import dralalio.launcher.savesystem.RemoteEnumDeserializationException;

public final class TipsVariantCompanion {
    public final OnboardingTipsVariant fromSerialized(String key, String value) throws RemoteEnumDeserializationException {
        return (OnboardingTipsVariant) RemoteEnums.decode(OnboardingTipsVariant.getEntries(), OnboardingTipsVariant.FALLBACK, key, value);
    }
}
