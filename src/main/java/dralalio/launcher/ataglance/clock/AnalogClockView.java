package dralalio.launcher.ataglance.clock;

import app.core.ClockCompanion;

/** The analog clock of the at-a-glance line; its companion builds the hand paints. */
public final class AnalogClockView {
    public static final ClockCompanion Companion = new ClockCompanion();

    private AnalogClockView() {
    }
}
