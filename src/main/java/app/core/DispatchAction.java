package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Item click bodies by kind; kind 20 opens the dark-mode chooser of the global settings. */
public final class DispatchAction implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public DispatchAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object sheet) {
        GlobalSettingsController settings = (GlobalSettingsController) this.target;
        LabelProvider labels = (LabelProvider) settings.darkModeLabels;
        int darkMode = ((dralalio.launcher.theming.ThemeSettings) labels.data).getDarkMode();
        SheetBuilder.present(((LauncherSheet) sheet).builder.context, new ResultDispatcher(darkMode, labels, 3));
        return Unit.INSTANCE;
    }
}
