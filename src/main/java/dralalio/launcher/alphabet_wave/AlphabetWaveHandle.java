/*
 * A circular View that shows the current section of the alphabet wave, either as a centred letter
 * or as a tinted icon. Its text paint takes the typeface and scale from TextSettings, which is
 * resolved from the Koin root scope, so Koin must already be started when the view is created. The
 * view stays invisible while no section is set. setCurrentSection makes it visible and starts the
 * 0-to-1 press animation only on a change from no section to a section. onDraw renders whichever
 * section is current on each invalidate.
 */
package dralalio.launcher.alphabet_wave;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import core.AnimatorConfig;
import core.AnimatorUpdateAdapter;
import core.DrawableTint;
import core.IconSection;
import app.core.Interpolators;
import core.Section;
import core.TextConfig;
import core.TextSection;
import core.TextSettings;
import core.TextStyle;
import app.core.ViewAnimatorRegistry;

import dralalio.launcher.R;
import dralalio.launcher.text.TextSettingsImpl;

import android.view.animation.Interpolator;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import java.util.WeakHashMap;

public final class AlphabetWaveHandle extends View implements KoinComponent {
    public static final int STABILITY;
    /**
     * Read on every icon draw and compared with the icon's cached tint, so a new value takes
     * effect at the next redraw.
     */
    public int iconColor;
    public float iconLeft;
    public Section currentSection;
    /**
     * Reused scratch rectangle: onDraw fills it with the clip bounds and then overwrites it with
     * the text bounds, which avoids allocating a Rect on each draw.
     */
    public final Rect bounds = new Rect();
    public final Paint textPaint;
    public final ValueAnimator pressAnimator;
    public final float iconSize;

    static {
        STABILITY = 0;
    }

    public AlphabetWaveHandle(Context context) {
        // Mask 14 has the value-2 bit set, so the three-argument constructor passes null
        // attributes to the superclass.
        this(context, null, 14);
    }

    public AlphabetWaveHandle(Context context, AttributeSet attrs) {
        // Mask 12 leaves the value-2 bit clear, so the given attrs are kept.
        this(context, attrs, 12);
    }

    public AlphabetWaveHandle(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0, 0);
        Paint paint = new Paint();
        TextSettings textSettings = (TextSettings) getKoin().getScopeRegistry().getRootScope()
                .get(JvmClassMappingKt.getKotlinClass(TextSettings.class), null, null);
        paint.setAntiAlias(true);
        // The registered TextSettings must be a TextSettingsImpl, or this cast fails.
        TextConfig textConfig = ((TextSettingsImpl) textSettings).config;
        TextStyle textStyle = (textConfig != null ? textConfig : null).style;
        paint.setTypeface(textStyle.typeface);
        // Final text size is the dimension resource multiplied by the style's scale. For example,
        // 20 px at scale 1.5 gives 30 px.
        paint.setTextSize(getResources().getDimension(R.dimen.alphabet_wave_handle_text_size)
                * textStyle.scale);
        paint.setTextAlign(Paint.Align.LEFT);
        this.textPaint = paint;
        pressAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        setBackgroundResource(R.drawable.circle_white);
        // Hidden until setCurrentSection supplies a non-null section.
        setVisibility(INVISIBLE);
        Resources resources = context.getResources();
        iconSize = resources.getDimension(R.dimen.alphabet_wave_handle_icon_size);
        Interpolator interpolator = Interpolators.DECELERATE;
        // The press duration is read from an integer resource as milliseconds.
        AnimatorConfig.setDuration(pressAnimator,
                DurationKt.toDuration(resources.getInteger(R.integer.alphabet_wave_animation_time_press),
                DurationUnit.MILLISECONDS));
        pressAnimator.addUpdateListener(new AnimatorUpdateAdapter(0, this));
        float dimension = resources.getDimension(R.dimen.alphabet_wave_handle_elevation);
        WeakHashMap animatorMap = ViewAnimatorRegistry.animators;
        ViewCompat.setElevation(this, dimension);
    }

    @Override
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final boolean hasOverlappingRendering() {
        return false;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Section section = currentSection;
        if (section != null) {
            if (section instanceof TextSection) {
                String text = ((TextSection) section).text;
                Rect rect = bounds;
                canvas.getClipBounds(rect);
                int height = rect.height();
                int width = rect.width();
                int length = text.length();
                Paint paint = this.textPaint;
                // rect now holds the text bounds, used to center the letter
                paint.getTextBounds(text, 0, length, rect);
                // Centres the glyph box, not the baseline. With a 100×100 clip and text bounds
                // left 2, width 40, height 50, bottom 0, x = 50 − 20 − 2 = 28 and y = 25 + 50 − 0
                // = 75.
                canvas.drawText(text, width / 2.0F - rect.width() / 2.0F - rect.left,
                        rect.height() / 2.0F + height / 2.0F - rect.bottom, paint);
                return;
            }
            if (section instanceof IconSection) {
                IconSection iconSection = (IconSection) section;
                Context context = getContext();
                int color = iconColor;
                Integer tintColor = iconSection.tintColor;
                // Re-create the tinted drawable only when the color changed
                if (tintColor == null || tintColor.intValue() != color) {
                    iconSection.tintColor = color;
                    int iconRes = iconSection.iconRes;
                    // A resource id of 0 falls back to a transparent ColorDrawable, so the draw
                    // below still has a drawable.
                    iconSection.drawable = iconRes != 0
                            ? DrawableTint.tint(color, context.getDrawable(iconRes))
                            : new ColorDrawable(0);
                }
                Drawable drawable = iconSection.drawable;
                float width = getWidth();
                float iconSize = this.iconSize;
                // Centres horizontally and then shifts one pixel left. A width of 100 and an icon
                // size of 40 give 29, and top works out the same way as (height − 40) / 2.
                iconLeft = (width - iconSize) / 2.0F - 1.0F;
                float top = (getHeight() - iconSize) / 2.0F;
                float left = iconLeft;
                // Coordinates are truncated to int, so fractional centres round toward zero.
                drawable.setBounds((int) left, (int) top, (int) (left + iconSize), (int) (top + iconSize));
                drawable.draw(canvas);
            }
        }
    }

    /**
     * Sections are compared by reference. Switching between two non-null sections only swaps the
     * content, with no animation and no change in visibility.
     */
    public final void setCurrentSection(Section section) {
        Section previous = currentSection;
        if (previous != section) {
            if (section == null) {
                setVisibility(INVISIBLE);
            } else if (previous == null) {
                setVisibility(VISIBLE);
                pressAnimator.start();
            }
            currentSection = section;
        }
        // Invalidates even when the section is unchanged, so a call with the same section still
        // redraws with the current iconColor.
        invalidate();
    }
}
