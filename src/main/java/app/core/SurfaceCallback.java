package app.core;

import android.view.SurfaceView;

/** Told when a surface view's surface is ready. */
public interface SurfaceCallback {
    void onSurfaceReady(SurfaceView view);
}
