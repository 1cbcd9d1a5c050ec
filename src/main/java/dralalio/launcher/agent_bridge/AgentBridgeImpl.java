package dralalio.launcher.agent_bridge;

import android.app.Activity;

import dralalio.launcher.screen.CurrentScreenAgentFunction;

import java.lang.ref.WeakReference;
import java.util.Collections;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;

/**
 * Answers an agent's calls by function name, arguments and result as JSON, from the running home
 * screen.
 */
public final class AgentBridgeImpl {
    public static final AgentBridgeImpl INSTANCE = new AgentBridgeImpl();
    private static final KSerializer ARGUMENTS = BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
    public final CurrentScreenAgentFunction currentScreen = new CurrentScreenAgentFunction();
    private WeakReference<Activity> home = new WeakReference<>(null);

    public static void attach(Activity activity) {
        INSTANCE.home = new WeakReference<>(activity);
    }

    /** The descriptions of the functions the bridge answers, as a JSON array. */
    public final String describeFunctions() {
        return Json.Default.encodeToString(BuiltinSerializersKt.ListSerializer(AgentBridgeImpl$AgentFunctionDescription.Companion.serializer()),
                Collections.singletonList(currentScreen.describe()));
    }

    /** Runs the named function with its JSON arguments object; returns its result as JSON. */
    public final String call(String name, String argumentsJson) throws AgentBridgeException {
        try {
            Json.Default.decodeFromString(ARGUMENTS, argumentsJson);
        } catch (RuntimeException malformed) {
            throw new AgentBridgeException();
        }
        if (CurrentScreenAgentFunction.NAME.equals(name)) {
            return Json.Default.encodeToString(currentScreen.resultSerializer.serializer, currentScreen.invoke(home.get()));
        }
        throw new AgentBridgeException();
    }
}
