package app.core;

/** A derived state being calculated (Compose's DerivedSnapshotState); it must not read itself. */
public final class DerivedComputation implements TrackedState {
}
