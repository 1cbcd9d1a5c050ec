/*
 * Rebuilds an OnboardingGetUsedToItVariant from a stored key and value by passing all entries and
 * FALLBACK to RemoteEnums.decode, whose RemoteEnumDeserializationException reaches the caller.
 */
package core;

import app.core.RemoteEnums;

import dralalio.launcher.savesystem.OnboardingGetUsedToItVariant;
import dralalio.launcher.savesystem.RemoteEnumDeserializationException;

public final class GetUsedToItVariantCompanion {
    public final OnboardingGetUsedToItVariant fromSerialized(String key, String value) throws RemoteEnumDeserializationException {
        return (OnboardingGetUsedToItVariant) RemoteEnums.decode(OnboardingGetUsedToItVariant.getEntries(), OnboardingGetUsedToItVariant.FALLBACK, key, value);
    }
}
