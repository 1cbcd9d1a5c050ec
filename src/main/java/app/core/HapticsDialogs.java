/*
 * Static helper, which cannot be instantiated, that fills a SheetBuilder with the haptics page.
 * The Vibrator's hasVibrator answer decides whether the page ends with a notice or with a test
 * button.
 */
package app.core;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The haptics sheet. */
public final class HapticsDialogs {
    private HapticsDialogs() {
    }

    /** Title and description; a button that plays a click vibration, or a notice if the device has none. */
    public static void populate(Vibrator vibrator, SheetBuilder sheet) {
        SheetBuilder.setTag(6, sheet, "haptics");
        Context context = sheet.context;
        sheet.setTitle(context.getText(R.string.pref_haptics), null);
        SheetBuilder.addText(sheet, context.getText(R.string.pref_haptics_description), false, 14);
        if (!vibrator.hasVibrator()) {
            SheetBuilder.addText(sheet, context.getText(R.string.pref_haptics_unavailable), false, 14);
            // Returns before closeOnClick is changed, so a sheet without a test button keeps its
            // default.
            return;
        }
        // Cleared only on the path that adds the test button.
        sheet.closeOnClick = false;
        SheetBuilder.addButton(sheet, context.getText(R.string.pref_haptics_test), (Function1<Object, Object>) s -> {
            // Plays the platform's predefined click effect on each press; the callback ignores its
            // argument and returns Unit, as a Kotlin Function1 must.
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK));
            return Unit.INSTANCE;
        }, 0);
    }
}
