package app.core;

/** What a settings row does when clicked; true means the click was consumed. */
public interface ClickAction {
    boolean handleClick(PreferenceItem item, ClickEvent event);
}
