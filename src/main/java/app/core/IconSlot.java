package app.core;

public interface IconSlot {
}
