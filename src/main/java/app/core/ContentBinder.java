package app.core;

import android.widget.TextView;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function2;

/** Content binders by kind. Kind 4: the enable-setting picture names this app as the setting to turn on. */
public final class ContentBinder implements Function2 {
    public final int kind;

    public final Object first, second;

    public ContentBinder(int kind) {
        this(kind, null, null);
    }

    /** Kind 27: the shortcut preview shows the app's icon (through first) and label (second). */
    public ContentBinder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object target, Object continuation) {
        LauncherDialog dialog = (LauncherDialog) target;
        if (this.kind == 4) {
            TextView title = dialog.customView.findViewById(R.id.setting_title);
            title.setText(dialog.customView.getContext().getApplicationInfo().loadLabel(dialog.customView.getContext().getPackageManager()));
        }
        if (this.kind == 27) {
            ((kotlin.jvm.functions.Function1) this.first).invoke(dialog.customView.findViewById(R.id.preview_icon));
            ((TextView) dialog.customView.findViewById(R.id.preview_label)).setText((CharSequence) this.second);
        }
        return kotlin.Unit.INSTANCE;
    }
}
