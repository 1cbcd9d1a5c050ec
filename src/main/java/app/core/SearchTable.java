package app.core;

/** Known bounds of the search: values and positions at the floor and ceiling, and the step size. */
public final class SearchTable {
    public final ValueConverter converter;
    public final long floorValue;
    public final long ceilingValue;
    public final long floorPosition;
    public final long ceilingPosition;
    public final long stepSize;

    public SearchTable(ValueConverter converter, long floorValue, long ceilingValue, long floorPosition, long ceilingPosition, long stepSize) {
        this.converter = converter;
        this.floorValue = floorValue;
        this.ceilingValue = ceilingValue;
        this.floorPosition = floorPosition;
        this.ceilingPosition = ceilingPosition;
        this.stepSize = stepSize;
    }
}
