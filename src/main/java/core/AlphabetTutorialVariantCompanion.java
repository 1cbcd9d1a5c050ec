/*
 * Decodes a serialized remote value into an OnboardingAlphabetTutorialVariant. It passes every
 * enum entry, the FALLBACK constant, the key and the value to RemoteEnums.decode and casts what it
 * returns.
 */
package core;

import app.core.RemoteEnums;

import dralalio.launcher.savesystem.OnboardingAlphabetTutorialVariant;
import dralalio.launcher.savesystem.RemoteEnumDeserializationException;

public final class AlphabetTutorialVariantCompanion {
    public final OnboardingAlphabetTutorialVariant fromSerialized(String key, String value) throws RemoteEnumDeserializationException {
        return (OnboardingAlphabetTutorialVariant) RemoteEnums.decode(OnboardingAlphabetTutorialVariant.getEntries(), OnboardingAlphabetTutorialVariant.FALLBACK, key, value);
    }
}
