package app.core;

/** A stored app: its activity, profile serial, flags (0x2 profile app, 0x100 hide, 0x200 remove when unused) and last use time. */
public final class AppRecord implements ScrollTarget {
    public String packageName;
    public String className;
    public long serial;
    public int flags;
    public long lastUsed;
    public String label;
    public long user;
    public long versionCode;
    public long lastUpdatedDate;
    public long installDate;
    /** Shown disabled: its profile is gone. */
    public boolean disabled;
}
