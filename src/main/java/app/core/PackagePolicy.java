package app.core;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

/** A named list of packages the launcher treats in one way (the kind given by policyType). */
public abstract class PackagePolicy {
    public final LauncherContext launcherContext;
    public final CoroutineScope scope;
    public final PackageStore packageStore;
    public final ShapeStore shapeStore;

    public PackagePolicy(LauncherContext launcherContext, CoroutineScope scope, PackageStore packageStore, ShapeStore shapeStore) {
        this.launcherContext = launcherContext;
        this.scope = scope;
        this.packageStore = packageStore;
        this.shapeStore = shapeStore;
    }

    public abstract List blockedPackages();

    public abstract PolicyType policyType();
}
