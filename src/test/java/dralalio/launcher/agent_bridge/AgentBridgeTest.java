/*
 * Tests for the JSON form of the agent bridge's types and for calls through
 * AgentBridgeImpl.INSTANCE. The descriptions and the current-screen result are round-tripped with
 * kotlinx.serialization's default Json and compared by equality. The call tests start HomeActivity
 * first, so current_screen has a live activity to report on. Malformed arguments and unknown
 * function names both have to surface as AgentBridgeException.
 */
package dralalio.launcher.agent_bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import dralalio.launcher.screen.CurrentScreenAgentFunction$Result;
import dralalio.launcher.ui.HomeActivity;

import java.util.Map;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgentBridgeTest {
    @Test
    public void descriptionRoundTrip() {
        AgentBridgeImpl$AgentFunctionDescription description = new AgentBridgeImpl$AgentFunctionDescription(15, "open_app",
                "Opens an app", Map.of("package", "package name"), Map.of("opened", "true or false"));
        // The encoded form has exactly four keys: name, description, arguments and result.
        String json = Json.Default.encodeToString(AgentBridgeImpl$AgentFunctionDescription.Companion.serializer(), description);
        assertEquals("{\"name\":\"open_app\",\"description\":\"Opens an app\",\"arguments\":{\"package\":\"package name\"},"
                + "\"result\":{\"opened\":\"true or false\"}}", json);
        assertEquals(description, Json.Default.decodeFromString(AgentBridgeImpl$AgentFunctionDescription.Companion.serializer(), json));
    }

    @Test(expected = SerializationException.class)
    public void descriptionWithoutResultIsRejected() {
        // result is required when decoding, so JSON without it throws SerializationException.
        Json.Default.decodeFromString(AgentBridgeImpl$AgentFunctionDescription.Companion.serializer(),
                "{\"name\":\"a\",\"description\":\"b\",\"arguments\":{}}");
    }

    @Test
    public void resultWithNullFieldRoundTrip() {
        CurrentScreenAgentFunction$Result result = new CurrentScreenAgentFunction$Result("RESUMED", 3, null);
        String json = Json.Default.encodeToString(CurrentScreenAgentFunction$Result.Companion.serializer(), result);
        // The encoded result has only homeActivityState and screen, and the null screen is written
        // out as an explicit null.
        assertEquals("{\"homeActivityState\":\"RESUMED\",\"screen\":null}", json);
        assertEquals(result, Json.Default.decodeFromString(CurrentScreenAgentFunction$Result.Companion.serializer(), json));
    }

    @Test
    public void currentScreenCallOnStartedHome() throws AgentBridgeException {
        // The activity has to be set up before the call, since the result reports its lifecycle
        // state as RESUMED.
        Robolectric.buildActivity(HomeActivity.class).setup();
        String json = AgentBridgeImpl.INSTANCE.call("current_screen", "{}");
        CurrentScreenAgentFunction$Result result = (CurrentScreenAgentFunction$Result) Json.Default.decodeFromString(CurrentScreenAgentFunction$Result.Companion.serializer(), json);
        assertEquals("RESUMED", result.homeActivityState);
        assertEquals("##ONBOARDING##get_used_to_it", result.screen); // the first start shows onboarding
        assertTrue(AgentBridgeImpl.INSTANCE.describeFunctions().contains("\"name\":\"current_screen\""));
    }

    @Test
    public void malformedArgumentsGiveBridgeException() {
        try {
            // The arguments string is cut off inside an object. If the call returns instead of
            // throwing, fail() ends the test.
            AgentBridgeImpl.INSTANCE.call("current_screen", "{\"a\":");
            fail();
        } catch (AgentBridgeException expected) {
        }
    }

    @Test(expected = AgentBridgeException.class)
    public void unknownFunctionGivesBridgeException() throws AgentBridgeException {
        AgentBridgeImpl.INSTANCE.call("nope", "{}");
    }
}
