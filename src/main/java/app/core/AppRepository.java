package app.core;

public interface AppRepository {
}
