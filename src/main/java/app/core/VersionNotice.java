package app.core;

/** The notice that the Android version is unsupported. */
public interface VersionNotice {
    void close();
}
