package app.core;

public final class AccessDeniedCompanion {
}
