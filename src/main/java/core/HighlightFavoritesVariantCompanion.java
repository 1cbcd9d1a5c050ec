/*
 * Rebuilds an OnboardingHighlightFavoritesVariant from a stored key and value by handing every
 * entry and the FALLBACK constant to RemoteEnums.decode; its RemoteEnumDeserializationException
 * passes through unchanged.
 */
package core;

import app.core.RemoteEnums;

import dralalio.launcher.savesystem.OnboardingHighlightFavoritesVariant;
import dralalio.launcher.savesystem.RemoteEnumDeserializationException;

public final class HighlightFavoritesVariantCompanion {
    public final OnboardingHighlightFavoritesVariant fromSerialized(String key, String value) throws RemoteEnumDeserializationException {
        return (OnboardingHighlightFavoritesVariant) RemoteEnums.decode(OnboardingHighlightFavoritesVariant.getEntries(), OnboardingHighlightFavoritesVariant.FALLBACK, key, value);
    }
}
