package app.core;

/** The fields of an App row that tell whether the installed app changed since it was stored. */
public final class AppRecord {
    public String packageName;
    public String className;
    public long user;
    public int flags;
    public long versionCode;
    public long lastUpdatedDate;
    public long installDate;
}
