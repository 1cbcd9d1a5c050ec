package app.core;

import java.util.ArrayList;

/** The notifications of one package and user, newest first. */
public final class PackageRecord {
    public final ArrayList notifications = new ArrayList();
}
