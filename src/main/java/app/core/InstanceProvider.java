package app.core;

/** Hands out an instance. */
public interface InstanceProvider {
    Object get();
}
