package app.core;

public interface Timing {
    long getTime();
}
