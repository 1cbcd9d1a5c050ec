/*
 * Fills the glance preview dialog's text with the current battery percentage, and dims the text
 * when the glance settings hide the battery.
 */
package app.core;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function2;

/** Binds dialog_content_at_a_glance_preview. Kind 3: the battery level as the glance would show it. */
public final class PreviewBinder implements Function2 {
    public final GlanceSettings settings;
    public final int kind;

    public PreviewBinder(GlanceSettings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object target, Object continuation) {
        View content = ((LauncherDialog) target).customView;
        TextView preview = content.findViewById(R.id.preview_text);
        // A null receiver reads the sticky battery broadcast without registering, so the result
        // may be null.
        Intent battery = content.getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery == null ? 100 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // The text is level over scale as a percentage, e.g. 45 of 50 gives 90%. A missing level
        // leaves the text empty, and the max call guards against a zero scale.
        preview.setText(level < 0 ? "" : (level * 100 / Math.max(scale, 1)) + "%");
        preview.setAlpha(this.settings.isBatteryShown() ? 1f : 0.4f);
        return kotlin.Unit.INSTANCE;
    }
}
