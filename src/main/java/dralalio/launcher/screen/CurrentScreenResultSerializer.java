/*
 * Pairs the CURRENT_SCREEN screen type with the serializer for CurrentScreenAgentFunction$Result.
 */
package dralalio.launcher.screen;

import app.core.DialogTag;
import app.core.ScreenTypes;

import kotlinx.serialization.KSerializer;

public final class CurrentScreenResultSerializer implements DialogTag {
    public final KSerializer serializer;

    public CurrentScreenResultSerializer() {
        ScreenTypes screenType = ScreenTypes.CURRENT_SCREEN;
        // Each instance stores the shared serializer obtained from Result.Companion.
        serializer = CurrentScreenAgentFunction$Result.Companion.serializer();
    }
}
