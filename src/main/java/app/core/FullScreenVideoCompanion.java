package app.core;

public final class FullScreenVideoCompanion {
}
