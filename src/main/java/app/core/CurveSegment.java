package app.core;

/** One cubic segment of the chart curve: two control points and its end point, packed offsets. */
public final class CurveSegment {
    public final long control1;
    public final long control2;
    public final long endPoint;

    public CurveSegment(long control1, long control2, long endPoint) {
        this.control1 = control1;
        this.control2 = control2;
        this.endPoint = endPoint;
    }
}
