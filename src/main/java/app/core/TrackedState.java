package app.core;

/** A state object whose reads are recorded (Compose's StateObject). */
public interface TrackedState {
}
