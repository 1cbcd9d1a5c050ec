package app.core;

import android.net.Uri;

/** Where a video is played from. */
public final class VideoSource {
    public final Uri uri;

    private VideoSource(Uri uri) {
        this.uri = uri;
    }

    public static VideoSource of(String url) {
        return new VideoSource(Uri.parse(url));
    }
}
