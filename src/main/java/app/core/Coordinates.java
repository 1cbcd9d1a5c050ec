package app.core;

/** A point on the map in degrees. */
public final class Coordinates {
    public final float latitude;
    public final float longitude;

    public Coordinates(float latitude, float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
