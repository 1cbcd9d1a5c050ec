package app.core;

/** Logs the click under its name in the event log, then runs the action. */
public final class TrackedClickAction implements ClickAction {
    public final SettingsScreen screen;
    public final String name;
    public final ClickAction action;

    public TrackedClickAction(SettingsScreen screen, String name, ClickAction action) {
        this.screen = screen;
        this.name = name;
        this.action = action;
    }

    @Override
    public boolean handleClick(PreferenceItem item, ClickEvent event) {
        EventLogExtensions.logEvent(EventLog.Companion, this.name);
        return this.action.handleClick(item, event);
    }
}
