package app.core;

/** The app part of the user agent: its string form is the app version. */
public final class AgentInfo {
    /** The project's version (pom.xml). */
    private static final String VERSION = "1.0";

    @Override
    public String toString() {
        return VERSION;
    }
}
