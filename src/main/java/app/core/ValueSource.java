package app.core;

public interface ValueSource {
}
