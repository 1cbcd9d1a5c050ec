/*
 * When invoked, builds a map from package names to flag bits. Names returned by the helper's query
 * for the launcher-category main intent are added with 1, then names from the home-category query
 * are added with 2. Both the intent and the query come from PackageQueryHelper.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;

/** Lazy initializers of PackageQueryHelper; kind 1 maps each launchable (1) or home (2) package to its flags. */
public final class PackageResolverInit implements Function0 {
    public final int kind;
    public final PackageQueryHelper helper;
    public final Context context;

    public PackageResolverInit(int kind, PackageQueryHelper helper, Context context) {
        this.kind = kind;
        this.helper = helper;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // LinkedHashMap iterates its names in the order they were first added.
        LinkedHashMap map = new LinkedHashMap();
        PackageQueryHelper.addFlagsToNames(map, 1L, this.helper.queryPackageNames(PackageQueryHelper.mainIntent(Intent.CATEGORY_LAUNCHER)));
        PackageQueryHelper.addFlagsToNames(map, 2L, this.helper.queryPackageNames(PackageQueryHelper.mainIntent(Intent.CATEGORY_HOME)));
        return map;
    }
}
