package app.core;

import kotlin.jvm.functions.Function0;

/** Makes the user agent's app part. */
public final class AgentFactory implements Function0 {
    @Override
    public Object invoke() {
        return new AgentInfo();
    }
}
