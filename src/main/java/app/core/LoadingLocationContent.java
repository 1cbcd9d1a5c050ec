package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Binds the loading content of a shown dialog: starts the work the dialog waits for. */
public final class LoadingLocationContent implements Function2 {
    public final int kind;
    public final Function3 work;

    public LoadingLocationContent(int kind, Function3 work) {
        this.kind = kind;
        this.work = work;
    }

    @Override
    public Object invoke(Object target, Object continuation) {
        LauncherDialog dialog = (LauncherDialog) target;
        return DialogCalls.call(this.work, dialog, dialog.customView);
    }
}
