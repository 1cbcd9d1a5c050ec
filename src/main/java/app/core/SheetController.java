package app.core;

import kotlin.jvm.functions.Function1;

/** A sheet's controller: its tasks run in scope; onButton gets the sheet whose button was clicked. */
public final class SheetController {
    public final TaskScope scope;
    public final Function1 onButton;

    public SheetController(TaskScope scope, Function1 onButton) {
        this.scope = scope;
        this.onButton = onButton;
    }
}
