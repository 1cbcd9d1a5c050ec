package app.core;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import dralalio.launcher.R;

import java.util.List;

/** Shows the changelog sections in a dialog over the clicked view's screen. */
public final class ProPurchase implements Runnable {
    public final List sections;
    public final AdvancedSettingsScreen screen;
    public final View view;
    public final int type;

    public ProPurchase(List sections, AdvancedSettingsScreen screen, View view, int type) {
        this.sections = sections;
        this.screen = screen;
        this.view = view;
        this.type = type;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(this.view.getContext())
                .setTitle(R.string.pref_changelog)
                .setMessage(TextUtils.join("\n\n", this.sections))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
