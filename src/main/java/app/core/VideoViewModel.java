/*
 * Holds the player factory, the media source factory, the cache and the settings it is given; each
 * is set once in the constructor and never reassigned.
 */
package app.core;

import androidx.lifecycle.ViewModel;

/** What the video scene's controllers are built with. */
public final class VideoViewModel extends ViewModel {
    public final kotlin.jvm.functions.Function0 playerFactory;
    public final Object mediaSourceFactory;
    public final Object cache;
    public final Object settings;

    public VideoViewModel(kotlin.jvm.functions.Function0 playerFactory, Object mediaSourceFactory, Object cache, Object settings) {
        this.playerFactory = playerFactory;
        this.mediaSourceFactory = mediaSourceFactory;
        this.cache = cache;
        this.settings = settings;
    }
}
