package app.core;

/** A weather location: its coordinates and, when known, its place name. */
public final class LocationResult {
    public final Coordinates coordinates;
    public final String name;

    public LocationResult(Coordinates coordinates, String name) {
        this.coordinates = coordinates;
        this.name = name;
    }
}
