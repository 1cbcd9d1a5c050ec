/*
 * Forwards each wallpaper result, the wallpaper info and whether applying it succeeded, to the
 * listener and returns Unit.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Callback of AppFunctions.applyWallpaper; kind 7 passes the outcome on to the collection's listener. */
public final class WallpaperCallback implements Function2<WallpaperInfo, Boolean, Unit> {
    public final int kind;
    public final WallpaperListener listener;
    public final Context context;

    public WallpaperCallback(int kind, WallpaperListener listener, Context context) {
        this.kind = kind;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public Unit invoke(WallpaperInfo info, Boolean success) {
        // success is unboxed for the listener's boolean parameter, so a null success throws
        // NullPointerException; every kind forwards the same way.
        this.listener.onWallpaperApplied(info, success);
        return Unit.INSTANCE;
    }
}
