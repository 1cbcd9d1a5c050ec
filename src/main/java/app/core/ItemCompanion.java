package app.core;

public final class ItemCompanion {}
