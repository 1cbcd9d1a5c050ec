package app.core;

import dralalio.launcher.niagarald.SystemUiController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Switch bodies by kind; kind 1: the hide-status-bar switch of the global settings sheet. */
public final class ToggleAction implements Function1<Object, Object> {
    public final int kind;
    public final Object target;
    public final Object sheet;

    public ToggleAction(int kind, Object target, Object sheet) {
        this.kind = kind;
        this.target = target;
        this.sheet = sheet;
    }

    @Override
    public Object invoke(Object checked) {
        GlobalSettingsController settings = (GlobalSettingsController) this.target;
        settings.hideStatusBarPref.set(checked);
        ((SystemUiController) settings.systemUi).setStatusBarHidden((Boolean) checked);
        return Unit.INSTANCE;
    }
}
