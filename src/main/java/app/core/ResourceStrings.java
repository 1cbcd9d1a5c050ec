/*
 * Static helpers that read dimensions and strings through a Context's Resources, snap a float to
 * whole density-independent units and test an EditText's input type. Each method looks the
 * resources up again on every call.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.widget.EditText;

public abstract class ResourceStrings {

    public static final SpacingTable SPACING = new SpacingTable(21);

    public static final int getDimensionPixelOffset2(Context context, int id) {
        // getDimensionPixelOffset truncates the scaled dimension to an int, whereas getDimension
        // keeps the float.
        Resources activity = context.getResources();
        return activity.getDimensionPixelOffset(id);
    }

    public static final float getDimensionFloat(Context context, int id) {
        Resources activity = context.getResources();
        return activity.getDimension(id);
    }

    public static boolean hasInputType(EditText editText) {
        // Input type 0 is InputType.TYPE_NULL, so only that value counts as having no input type.
        return editText.getInputType() != 0;
    }

    public static final int snapToPixel(Context context, float value) {
        Resources activity = context.getResources();
        float density = activity.getDisplayMetrics().density;
        // Divides by density, rounds, scales back and rounds again, so the result is the pixel
        // size of a whole number of dp as RoundingUtils rounds them.
        return RoundingUtils.roundFloat(RoundingUtils.roundFloat(value / density) * density);
    }

    public static final float getDimensionValue(Context context, int id) {
        Resources activity = context.getResources();
        return activity.getDimension(id);
    }

    public static String getStringWithDefaults(Context context, int resId, int defaultFirst, int defaultSecond, CharSequence defaultTextFirst, CharSequence defaultTextSecond, int argMask) {
        // Bits 2 and 4 zero the default ids before bits 8 and 16 load texts from them, so with
        // bits 2 and 8 both set the first text is read from id 0. Both texts then become format
        // arguments for resId.
        if ((argMask & 2) != 0) {
            defaultFirst = 0;
        }
        if ((argMask & 8) != 0) {
            defaultTextFirst = context.getString(defaultFirst);
        }

        if ((argMask & 4) != 0) {
            defaultSecond = 0;
        }
        if ((argMask & 16) != 0) {
            defaultTextSecond = context.getString(defaultSecond);
        }
        return context.getString(resId, defaultTextFirst, defaultTextSecond);
    }

    public static final int getDimensionOffset(Context context, int id) {
        Resources activity = context.getResources();
        return activity.getDimensionPixelOffset(id);
    }
}
