package app.core;

/** The states of a service's lifecycle. */
public enum ServiceState {
    Running,
    ShutDown;
}
