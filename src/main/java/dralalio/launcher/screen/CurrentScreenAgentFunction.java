/*
 * Answers an agent query about what the launcher shows. describe() gives the agent bridge the
 * function's name, an empty argument map and the two result fields. invoke(home) reads the given
 * activity's lifecycle state and the topmost visible fragment. Either value stays null when the
 * activity is not a LifecycleOwner or FragmentActivity, or when no fragment is visible.
 */
package dralalio.launcher.screen;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.core.ScreenTypes;

import dralalio.launcher.agent_bridge.AgentBridgeImpl$AgentFunctionDescription;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The agent function that tells what the launcher shows: the home screen's lifecycle state and the
 * screen open over it.
 */
public final class CurrentScreenAgentFunction {
    /**
     * Locale.ROOT keeps the lowercasing the same on every device, so CURRENT_SCREEN always becomes
     * current_screen, even under a locale with its own casing rules for i.
     */
    public static final String NAME = ScreenTypes.CURRENT_SCREEN.name().toLowerCase(Locale.ROOT);
    public final CurrentScreenResultSerializer resultSerializer = new CurrentScreenResultSerializer();

    public final AgentBridgeImpl$AgentFunctionDescription describe() {
        // A LinkedHashMap keeps insertion order, so the result fields are always described as
        // homeActivityState first, then screen.
        Map<String, String> result = new LinkedHashMap<>();
        result.put("homeActivityState", "lifecycle state of the home screen, null when it is not running");
        result.put("screen", "the screen open over the home screen, null when none");
        return new AgentBridgeImpl$AgentFunctionDescription(15, NAME, "What the launcher shows now",
                Collections.emptyMap(), result);
    }

    public final CurrentScreenAgentFunction$Result invoke(Activity home) {
        String state = null;
        String screen = null;
        if (home instanceof LifecycleOwner) {
            state = ((LifecycleOwner) home).getLifecycle().getCurrentState().name();
        }
        if (home instanceof FragmentActivity) {
            List<Fragment> fragments = ((FragmentActivity) home).getSupportFragmentManager().getFragments();
            // Walks from the last fragment backwards and stops at the first visible one, so the
            // most recently added visible fragment wins. With fragments [home, dialog] and both
            // visible, the dialog is reported.
            for (int i = fragments.size() - 1; i >= 0 && screen == null; i--) {
                Fragment fragment = fragments.get(i);
                if (fragment.isVisible()) {
                    // Prefers the fragment's tag and falls back to its class's simple name when no
                    // tag was set.
                    screen = fragment.getTag() != null ? fragment.getTag() : fragment.getClass().getSimpleName();
                }
            }
        }
        return new CurrentScreenAgentFunction$Result(state, 3, screen);
    }
}
