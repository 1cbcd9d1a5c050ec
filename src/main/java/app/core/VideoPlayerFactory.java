package app.core;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/**
 * Creates video player sessions.
 */
public final class VideoPlayerFactory {
    public final Context context;

    public VideoPlayerFactory(Context context) {
        this.context = context;
    }

    /**
     * A session that starts loading the video at once; the scope and the unused options argument
     * are the session's owner's.
     */
    public static VideoPlayerSession create(VideoPlayerFactory factory, String videoUrl, CoroutineScope scope, Object options, int defaults) {
        VideoPlayerSession session = new VideoPlayerSession(new MediaEngine(factory.context));
        session.load(videoUrl);
        return session;
    }
}
