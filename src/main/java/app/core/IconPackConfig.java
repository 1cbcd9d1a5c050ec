package app.core;

public interface IconPackConfig {
}
