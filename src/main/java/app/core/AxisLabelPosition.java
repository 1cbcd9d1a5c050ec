package app.core;

/**
 * Places a side label pair: side 0 to the right of inset, above the curve's start, lifted by
 * lowLabelLift; side 1 ending at inset, below the curve's end, dropped by highLabelLift.
 */
public final class AxisLabelPosition implements Action {
    public final float inset;
    public final ChartSpec style;
    public final float scaleY;
    public final int side;

    public AxisLabelPosition(float inset, ChartSpec style, float scaleY, int side) {
        this.inset = inset;
        this.style = style;
        this.scaleY = scaleY;
        this.side = side;
    }

    @Override
    public Object invoke(Object obj) {
        TextLayout layout = (TextLayout) obj;
        int width = (int) (layout.packedSize >> 32);
        int height = (int) layout.packedSize;
        if (this.side == 0) {
            float y = PackedOffset.y(ChartStyles.scalePackedPoint(1.0f, this.scaleY, ChartStyles.startPoint)) - 2 * height - this.style.lowLabelLift * this.scaleY;
            return new PackedOffset(PackedOffset.pack(this.inset, y));
        }
        long end = ((CurveSegment) ChartStyles.curvePoints.get(ChartStyles.curvePoints.size() - 1)).endPoint;
        float y = PackedOffset.y(ChartStyles.scalePackedPoint(1.0f, this.scaleY, end)) + height + this.style.highLabelLift * this.scaleY;
        return new PackedOffset(PackedOffset.pack(this.inset - width, y));
    }
}
