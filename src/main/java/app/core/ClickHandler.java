package app.core;

public interface ClickHandler {
}
