package app.core;

public interface IconProvider {
}
