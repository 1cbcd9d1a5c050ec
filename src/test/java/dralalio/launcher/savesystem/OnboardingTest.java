/*
 * Checks Companion.fromSerialized on the onboarding variant enums. Each enum parses its lower-case
 * serialized string to the matching constant, and a null value gives that enum's own fallback. A
 * string that matches no serialized value throws RemoteEnumDeserializationException, whose message
 * names the value and the key.
 */
package dralalio.launcher.savesystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import app.core.RemoteEnums;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    @Test
    public void eachVariantParsesItsSerializedString() throws Exception {
        // The first argument is the remote key, which appears in the error message, as
        // unknownStringThrows shows.
        assertSame(OnboardingAlphabetTutorialVariant.SKIP, OnboardingAlphabetTutorialVariant.Companion.fromSerialized("k", "skip"));
        assertSame(OnboardingGetUsedToItVariant.HEADS_UP, OnboardingGetUsedToItVariant.Companion.fromSerialized("k", "heads_up"));
        assertSame(OnboardingHighlightFavoritesVariant.CUTOUT, OnboardingHighlightFavoritesVariant.Companion.fromSerialized("k", "cutout"));
        assertSame(OnboardingPaywallVariant.TRY_PRO_FREE, OnboardingPaywallVariant.Companion.fromSerialized("k", "try_pro_free"));
        assertSame(OnboardingTipsVariant.LEGACY, OnboardingTipsVariant.Companion.fromSerialized("k", "legacy"));
        assertSame(OnboardingValueExplainerVariant.STORY, OnboardingValueExplainerVariant.Companion.fromSerialized("k", "story"));
        assertSame(OnboardingValuePropScreenerVariant.DEFAULT, OnboardingValuePropScreenerVariant.Companion.fromSerialized("k", "default"));
        // The serialized string, not the constant name, is what parses.
        assertSame(OnboardingSetAsDefaultPromptVariant.SYSTEM_DIALOG_PREVIEW,
                RemoteEnums.decode(OnboardingSetAsDefaultPromptVariant.getEntries(), null, "k", "system_preview"));
    }

    @Test
    public void missingValueGivesFallback() throws Exception {
        // The fallbacks differ from enum to enum (DEFAULT, SKIP, CUTOUT, FEATURE_DISCOVERY), so a
        // new variant needs its fallback checked on its own.
        assertSame(OnboardingAlphabetTutorialVariant.DEFAULT, OnboardingAlphabetTutorialVariant.Companion.fromSerialized("k", null));
        assertSame(OnboardingGetUsedToItVariant.SKIP, OnboardingGetUsedToItVariant.Companion.fromSerialized("k", null));
        // CUTOUT is both the fallback here and the value parsed from 'cutout' above, so this line
        // alone can't tell the fallback from a parse.
        assertSame(OnboardingHighlightFavoritesVariant.CUTOUT, OnboardingHighlightFavoritesVariant.Companion.fromSerialized("k", null));
        assertSame(OnboardingPaywallVariant.DEFAULT, OnboardingPaywallVariant.Companion.fromSerialized("k", null));
        assertSame(OnboardingTipsVariant.FEATURE_DISCOVERY, OnboardingTipsVariant.Companion.fromSerialized("k", null));
        assertSame(OnboardingValueExplainerVariant.SKIP, OnboardingValueExplainerVariant.Companion.fromSerialized("k", null));
        assertSame(OnboardingValuePropScreenerVariant.SKIP, OnboardingValuePropScreenerVariant.Companion.fromSerialized("k", null));
    }

    @Test
    public void unknownStringThrows() {
        try {
            // FEATURE_DISCOVERY is this enum's constant name and also its fallback for null.
            // Matching goes by serialized string, so this value throws instead of falling back.
            OnboardingTipsVariant.Companion.fromSerialized("tips", "FEATURE_DISCOVERY");
            fail();
        } catch (RemoteEnumDeserializationException e) {
            // The message quotes the value first and then the key.
            assertEquals("Unknown enum value \"FEATURE_DISCOVERY\" for key \"tips\"", e.getMessage());
        }
    }
}
