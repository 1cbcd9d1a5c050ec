package app.core;

public final class EventBus {}
