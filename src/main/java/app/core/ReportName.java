package app.core;

/** Unique work names of the analytics reports. */
public final class ReportName {
    public static final String SNG_FIRST_SESSION_REPORT = "SNG_FIRST_SESSION_REPORT";
}
