package app.core;

/** AnalogClockView's companion: the clock's shared paint styles are built from it. */
public final class ClockCompanion {
}
