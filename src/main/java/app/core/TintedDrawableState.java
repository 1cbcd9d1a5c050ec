/*
 * Holds the shared, copyable settings behind a tinted drawable: tint lists, tint mode, alpha,
 * scale, translation, insets, corner radius and paint style. newDrawable builds a TintedDrawable
 * from this state, and the copy constructor builds a second state from an existing one.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class TintedDrawableState extends Drawable.ConstantState {
    public TintOwner owner;
    public ShapeState innerState;
    public float cornerRadius;
    public ColorStateList tintList = null;
    public ColorStateList backgroundTintList = null;
    public ColorStateList strokeTintList = null;
    public ColorStateList textTintList = null;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public Rect bounds = null;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    /**
     * Alpha uses the range 0 to 255, so the default value is fully opaque.
     */
    public int alpha = 255;
    public float translateX = 0.0f;
    public float translateY = 0.0f;
    public int insetLeft = 0;
    public int insetTop = 0;
    public int insetRight = 0;
    public Paint.Style paintStyle = Paint.Style.FILL_AND_STROKE;

    public TintedDrawableState(TintOwner owner) {
        this.owner = owner;
        this.innerState = null;
    }

    /**
     * The owner, innerState and color lists are shared by reference, while bounds gets its own
     * Rect, so resizing one state leaves the other unchanged; null bounds stay null.
     */
    public TintedDrawableState(TintedDrawableState copy) {
        this.owner = copy.owner;
        this.innerState = copy.innerState;
        this.cornerRadius = copy.cornerRadius;
        this.tintList = copy.tintList;
        this.backgroundTintList = copy.backgroundTintList;
        this.tintMode = copy.tintMode;
        this.textTintList = copy.textTintList;
        this.alpha = copy.alpha;
        this.scaleX = copy.scaleX;
        this.insetRight = copy.insetRight;
        this.insetLeft = copy.insetLeft;
        this.scaleY = copy.scaleY;
        this.translateX = copy.translateX;
        this.translateY = copy.translateY;
        this.insetTop = copy.insetTop;
        this.strokeTintList = copy.strokeTintList;
        this.paintStyle = copy.paintStyle;
        if (copy.bounds != null) {
            this.bounds = new Rect(copy.bounds);
        }
    }

    @Override
    public Drawable newDrawable() {
        TintedDrawable d = new TintedDrawable(this);
        d.initialized = true;
        d.stateDirty = true;
        return d;
    }

    @Override
    public final int getChangingConfigurations() {
        // Returning 0 reports no configuration-change bits for drawables made from this state.
        return 0;
    }
}
