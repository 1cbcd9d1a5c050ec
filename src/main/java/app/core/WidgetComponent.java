package app.core;

/** Widget component of the dependency module. */
public final class WidgetComponent {
}
