package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Task launched in the view model's scope: hands the view model to the listener. */
public final class ActionTask implements Function2 {
    public final ActionViewModel viewModel;
    public final ActionListener listener;
    public final int kind;

    public ActionTask(ActionViewModel viewModel, ActionListener listener, Object continuation, int kind) {
        this.viewModel = viewModel;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        this.listener.onAction(this.viewModel);
        return Unit.INSTANCE;
    }
}
