package app.core;

import android.widget.TextView;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function2;

/** Content binders by kind. Kind 4: the enable-setting picture names this app as the setting to turn on. */
public final class ContentBinder implements Function2 {
    public final int kind;

    public ContentBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object target, Object continuation) {
        LauncherDialog dialog = (LauncherDialog) target;
        if (this.kind == 4) {
            TextView title = dialog.customView.findViewById(R.id.setting_title);
            title.setText(dialog.customView.getContext().getApplicationInfo().loadLabel(dialog.customView.getContext().getPackageManager()));
        }
        return kotlin.Unit.INSTANCE;
    }
}
