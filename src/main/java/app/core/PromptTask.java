package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Task launched when a prompt's sheet is closed: runs the prompt's onClosed. */
public final class PromptTask implements Function2 {
    public final PromptController controller;
    public final int kind;

    public PromptTask(PromptController controller, Object continuation, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        this.controller.onClosed.run();
        return Unit.INSTANCE;
    }
}
