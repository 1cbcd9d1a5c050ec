package app.core;

public interface ResultCallback {
    void onResult(boolean success);
}
