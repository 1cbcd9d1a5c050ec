package app.core;

public interface IconShape {
}
