package app.core;

/** Remembers whether something was clicked. */
public final class ClickFlag {
    public boolean clicked;
}
