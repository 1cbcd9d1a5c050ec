/*
 * Task body launched for a sheet button: when invoked, it passes the held sheet to the
 * controller's onButton function and completes with Unit, so the controller decides what the click
 * does.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Task launched by a sheet button: hands the sheet to its controller. */
public final class SheetTask implements Function2 {
    public final SheetController controller;
    public final LauncherSheet sheet;
    public final int kind;

    public SheetTask(SheetController controller, LauncherSheet sheet, Object continuation, int kind) {
        this.controller = controller;
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        this.controller.onButton.invoke(this.sheet);
        return Unit.INSTANCE;
    }
}
