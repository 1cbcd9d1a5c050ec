/*
 * Package policy that reports a fixed list of four package names as blocked and identifies itself
 * with the blocked policy type; the constructor passes the context, scope and both stores
 * unchanged to PackagePolicy.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class BlockedAppsPolicy extends PackagePolicy {
    @Override
    public final List blockedPackages() {
        return CollectionsKt.listOf(new String[]{"com.fxtec.clicksexperience", "com.google.android.dialer", "com.google.android.gm", "com.google.android.apps.messaging"});
    }

    @Override
    public final PolicyType policyType() {
        return BlockedPolicyType.INSTANCE;
    }

    public BlockedAppsPolicy(LauncherContext launcherContext, CoroutineScope coroutineScope2, PackageStore packageStore, ShapeStore shapeStore) {
        super(launcherContext, coroutineScope2, packageStore, shapeStore);
    }
}
