package app.core;

/** Hands out ids to the tracks of a stream. */
public interface TrackIdTable {
}
