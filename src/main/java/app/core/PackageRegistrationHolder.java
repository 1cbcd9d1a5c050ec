package app.core;

import java.util.LinkedHashSet;

/** Packages registered with the launcher, kept in step with installs and removals. */
public final class PackageRegistrationHolder {
    public final LinkedHashSet<String> packages = new LinkedHashSet<>();
}
