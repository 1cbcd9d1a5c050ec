package app.core;

import kotlin.jvm.functions.Function1;

/** Click handlers of sheet content by kind. Kind 13: opens the system's home-app settings. */
public final class SheetClickHandler implements Function1 {
    public final int kind;
    public final Object target;

    public SheetClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object view) {
        if (this.kind == 13) {
            ((DefaultLauncherSetup) this.target).openHomeSettings();
        }
        return kotlin.Unit.INSTANCE;
    }
}
