/*
 * Starts applying a chosen wallpaper as a coroutine in the activity's lifecycle scope, so the work
 * is cancelled when the activity is destroyed; the returned Job lets the caller wait for it or
 * cancel it.
 */
package app.core;

import androidx.lifecycle.LifecycleOwnerKt;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;

/** Applies the wallpapers picked in the collection, in the activity's lifecycle scope. */
public final class WallpaperCollectionController {
    public final WallpaperCollectionActivity activity;

    public WallpaperCollectionController(WallpaperCollectionActivity activity) {
        this.activity = activity;
    }

    public final Job apply(WallpaperInfo info, WallpaperListener listener) {
        // EmptyCoroutineContext adds nothing, so the body runs on the lifecycle scope's own
        // dispatcher; DEFAULT schedules it at once rather than on first join.
        return BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new WallpaperApplyContinuation(this.activity, info, this, listener, null, 0));
    }
}
