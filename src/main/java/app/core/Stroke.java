package app.core;

import android.graphics.Paint;

/** A stroke style; mask bits 2/4/8 default miter (4), cap (butt) and join (miter). Caps 0 butt, 1 round, 2 square; joins 0 miter, 1 round, 2 bevel. */
public final class Stroke implements DrawStyle {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    public Stroke(float width, float miter, int cap, int join, int mask) {
        this.width = width;
        this.miter = (mask & 2) != 0 ? 4.0f : miter;
        this.cap = (mask & 4) != 0 ? 0 : cap;
        this.join = (mask & 8) != 0 ? 0 : join;
    }

    @Override
    public void applyTo(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.width);
        paint.setStrokeMiter(this.miter);
        paint.setStrokeCap(this.cap == 1 ? Paint.Cap.ROUND : this.cap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
        paint.setStrokeJoin(this.join == 1 ? Paint.Join.ROUND : this.join == 2 ? Paint.Join.BEVEL : Paint.Join.MITER);
    }
}
