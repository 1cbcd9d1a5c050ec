package app.core;

import android.content.Context;
import android.content.ContextWrapper;

import dralalio.launcher.niagarald.SystemUiController;
import dralalio.launcher.ui.SystemBarsActivity;

import kotlin.Unit;

/**
 * Sheet item and switch bodies. Built with a breaker holder, kind 1 opens the leisure-app picker
 * through the breaker's callback; built with a target, kind 1 is the hide-status-bar switch of the
 * global settings sheet: it stores the choice and sets the screen's display mode (1 hides the
 * status bar).
 */
public final class ToggleAction implements Action {
    public final boolean enabled;
    public final BreakerHolder holder;
    public final int kind;
    public final Object target;
    public final Object sheet;

    public ToggleAction(boolean enabled, BreakerHolder holder, int kind) {
        this.enabled = enabled;
        this.holder = holder;
        this.kind = kind;
        this.target = null;
        this.sheet = null;
    }

    public ToggleAction(int kind, Object target, Object sheet) {
        this.enabled = false;
        this.holder = null;
        this.kind = kind;
        this.target = target;
        this.sheet = sheet;
    }

    @Override
    public Object invoke(Object arg) {
        if (this.holder != null) {
            return DialogCalls.call(this.holder.callback, Boolean.valueOf(this.enabled), null);
        }
        GlobalSettingsController settings = (GlobalSettingsController) this.target;
        settings.hideStatusBarPref.set(arg);
        SystemUiController systemUi = (SystemUiController) settings.systemUi;
        systemUi.setStatusBarHidden((Boolean) arg);
        Context context = ((SheetBuilder) this.sheet).context;
        while (!(context instanceof SystemBarsActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof SystemBarsActivity) {
            SystemBarsActivity activity = (SystemBarsActivity) context;
            activity.displayMode = systemUi.getState().statusBarHidden ? 1 : 0;
            activity.updateSystemBars();
        }
        return Unit.INSTANCE;
    }
}
