/*
 * Draws a rounded badge: a filled outline, an optional tiled bitmap pattern clipped to that
 * outline, an inner stroke, an optional highlight border, and then a centered child drawable on
 * top. The constructor builds the paints from the colors and style codes. onBoundsChange must run
 * before draw shows anything, because it sizes the shared bounds and outline path, sets stroke
 * widths, gradients and pattern scale, and places the child. draw only reads that state. setAlpha
 * and setColorFilter pass changes to the paints and the child, then request a redraw.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.ColorUtils;

public final class RoundedBadgeDrawable extends Drawable implements BadgeStyle {
    public static final BadgeCompanion Companion = new BadgeCompanion();
    /**
     * Static, so one bitmap serves every badge that uses the tiled pattern.
     */
    public static final LazyValue2 badgeBitmap = new LazyValue2(new BitmapSource(13));
    public final Paint borderPaint;
    public final int borderStyle;
    /**
     * This field, outlinePath and shaderMatrix are allocated once and refilled in place by
     * onBoundsChange. draw reads them, so until the first bounds change the badge itself draws
     * nothing.
     */
    public final RectF bounds;
    public final Drawable content;
    public final Paint fillPaint;
    public final int fillColor;
    public final Path outlinePath;
    public final int sizeMode;
    public final Matrix shaderMatrix;
    public final Paint shaderPaint;
    public final Paint strokePaint;
    public final int strokeColor;

    public RoundedBadgeDrawable(int i, int i2, int i3, int i4, int i5, Drawable drawable) {
        this.fillColor = i;
        this.strokeColor = i2;
        this.content = drawable;
        this.borderStyle = i3;
        this.sizeMode = i5;
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(i);
        this.fillPaint = paint;
        Companion.getClass();
        Paint paint2 = new Paint(1);
        Paint.Style style = Paint.Style.STROKE;
        paint2.setStyle(style);
        paint2.setColor(i2);
        this.strokePaint = paint2;
        Paint paint3 = null;
        Paint paint4;
        // The highlight border paint exists only when the raw border style value is 2. Later steps
        // skip it when it is null.
        if (i3 == 2) {
            paint4 = new Paint(1);
            paint4.setStyle(style);
        } else {
            paint4 = null;
        }
        this.borderPaint = paint4;
        // Ordinal 0 leaves the pattern paint null. Ordinal 1 builds the tiled bitmap paint.
        int shaderIndex = DialogFactory.ordinalOf(i4);
        if (shaderIndex != 0) {
            if (shaderIndex == 1) {
                paint3 = new Paint();
                // tiled pattern drawn over the badge fill
                paint3.setShader(new BitmapShader((Bitmap) badgeBitmap.getValue(), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            } else {
                IllegalStateHelper.unreachable();
                throw null;
            }
        }
        this.shaderPaint = paint3;
        this.bounds = new RectF();
        this.outlinePath = new Path();
        this.shaderMatrix = new Matrix();
    }

    @Override
    public void draw(Canvas canvas) {
        // The fill is painted before clipping, so it keeps its full antialiased edge.
        canvas.drawPath(this.outlinePath, this.fillPaint);
        int save = canvas.save();
        // Clipping to the outline keeps the pattern rectangle inside the rounded shape. It also
        // hides the outer half of each stroke, so a stroke of width 7 shows as an inner band about
        // 3.5 wide.
        canvas.clipPath(this.outlinePath);
        try {
            Paint paint = this.shaderPaint;
            if (paint != null) {
                canvas.drawRect(this.bounds, paint);
            }
            canvas.drawPath(this.outlinePath, this.strokePaint);
            Paint paint2 = this.borderPaint;
            if (paint2 != null) {
                canvas.drawPath(this.outlinePath, paint2);
            }
        } finally {
            // Restoring in finally removes the clip even if a draw call throws, so the child below
            // is drawn unclipped.
            canvas.restoreToCount(save);
        }
        this.content.draw(canvas);
    }

    @Override
    public int getAlpha() {
        return this.fillPaint.getAlpha();
    }

    @Override
    public int getOpacity() {
        // -3 is Android's PixelFormat.TRANSLUCENT, because the rounded corners leave transparent
        // pixels.
        return -3;
    }

    @Override
    public boolean isRounded() {
        return true;
    }

    @Override
    public void onBoundsChange(Rect rect) {
        Companion.getClass();
        int sizeIndex = DialogFactory.ordinalOf(this.sizeMode);
        float badgeWidth;
        float badgeHeight;
        // Ordinal 1 makes a square from 95% of the shorter side, so a 100x200 rect gives 95x95.
        // Ordinal 0 is the pill: the same rect gives height 190 and width min(152, 100) = 100.
        if (sizeIndex != 0) {
            if (sizeIndex != 1) {
                IllegalStateHelper.unreachable();
                // An unexpected ordinal returns here and leaves bounds, path and paints as they
                // were.
                return;
            }
            badgeWidth = Math.min(rect.width(), rect.height()) * 0.95f;
            badgeHeight = badgeWidth;
        } else {
            // pill shape: width is 80% of the height, capped by the available width
            badgeHeight = rect.height() * 0.95f;
            badgeWidth = badgeHeight * 0.8f > ((float) rect.width()) ? (float) rect.width() : badgeHeight * 0.8f;
        }
        float exactCenterX = rect.exactCenterX();
        float exactCenterY = rect.exactCenterY();
        RectF rectF = new RectF(exactCenterX - (badgeWidth / 2.0f), exactCenterY - (badgeHeight / 2.0f), exactCenterX + (badgeWidth / 2.0f), exactCenterY + (badgeHeight / 2.0f));
        this.bounds.set(rectF);
        Path path = new Path();
        float width = this.bounds.width() / 2.0f;
        // A corner radius of half the width turns the short ends into semicircles, so a square
        // becomes a circle.
        path.addRoundRect(this.bounds, width, width, Path.Direction.CW);
        this.outlinePath.set(path);
        Paint paint = this.shaderPaint;
        if (paint != null) {
            // scale the pattern relative to the badge width
            this.shaderMatrix.setScale(this.bounds.width() * 0.013888889f, this.bounds.width() * 0.013888889f);
            paint.getShader().setLocalMatrix(this.shaderMatrix);
        }
        // The stroke width is 7% of the badge width, for example 7 for a width of 100. The clip in
        // draw leaves half of it visible.
        float width2 = this.bounds.width() * 0.035f * 2.0f;
        this.strokePaint.setStrokeWidth(width2);
        Paint paint2 = this.borderPaint;
        if (paint2 != null) {
            paint2.setStrokeWidth(width2);
        }
        int styleIndex = DialogFactory.ordinalOf(this.borderStyle);
        LinearGradient linearGradient = null;
        // Style ordinal 0 clears the shader, leaving a solid fill color. Ordinal 1 uses a
        // four-stop vertical gradient of shades blended from the fill color. Ordinal 2 fades from
        // the fill color at the top to the stroke color at the bottom.
        if (styleIndex != 0) {
            if (styleIndex == 1) {
                linearGradient = new LinearGradient(0.0f, this.bounds.top, 0.0f, this.bounds.bottom, new int[]{ColorUtils.blendARGB(this.fillColor, -16777216, 0.35f), this.fillColor, ColorUtils.blendARGB(this.fillColor, -1, 0.11f), ColorUtils.blendARGB(this.fillColor, -1, 0.22f)}, new float[]{0.0f, 0.4f, 0.8f, 1.0f}, Shader.TileMode.CLAMP);
            } else if (styleIndex == 2) {
                RectF rectF2 = this.bounds;
                linearGradient = new LinearGradient(0.0f, rectF2.top, 0.0f, rectF2.bottom, new int[]{this.fillColor, this.strokeColor}, null, Shader.TileMode.CLAMP);
            } else {
                IllegalStateHelper.unreachable();
                return;
            }
        }
        this.fillPaint.setShader(linearGradient);
        Paint paint3 = this.borderPaint;
        if (paint3 != null) {
            RectF rectF3 = this.bounds;
            // This gradient runs from bottom to top. CLAMP holds its last color from 38% of the
            // height up to the top edge.
            paint3.setShader(new LinearGradient(0.0f, rectF3.bottom, 0.0f, rectF3.top, new int[]{1946157055, 452984831, 16777215}, new float[]{0.0f, 0.18f, 0.38f}, Shader.TileMode.CLAMP));
        }
        int contentIndex = DialogFactory.ordinalOf(this.sizeMode);
        float f2;
        if (contentIndex != 0) {
            if (contentIndex != 1) {
                IllegalStateHelper.unreachable();
                return;
            }
            f2 = 0.58f;
        } else {
            f2 = 0.66f;
        }
        // The child is a centered square: 66% of the badge width for the pill, 58% for the square
        // shape. A pill of width 100 gives a half-side of 33 and child bounds 66 wide, and the int
        // casts truncate each edge.
        float width3 = (f2 * this.bounds.width()) / 2.0f;
        this.content.setBounds((int) (this.bounds.centerX() - width3), (int) (this.bounds.centerY() - width3), (int) (this.bounds.centerX() + width3), (int) (this.bounds.centerY() + width3));
    }

    @Override
    public void setAlpha(int i) {
        // getAlpha reads the fill paint, which this keeps in step with the other paints.
        this.fillPaint.setAlpha(i);
        this.strokePaint.setAlpha(i);
        if (this.shaderPaint != null) {
            this.shaderPaint.setAlpha(i);
        }
        if (this.borderPaint != null) {
            this.borderPaint.setAlpha(i);
        }
        this.content.setAlpha(i);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.fillPaint.setColorFilter(colorFilter);
        this.strokePaint.setColorFilter(colorFilter);
        this.content.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public boolean isFlat() {
        return false;
    }
}
