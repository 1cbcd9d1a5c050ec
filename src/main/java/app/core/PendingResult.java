package app.core;

public final class PendingResult {
}
