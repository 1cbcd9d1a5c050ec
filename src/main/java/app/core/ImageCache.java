package app.core;

import java.util.ArrayList;

/** The image requests made, most recent last. */
public final class ImageCache {
    public static final ArrayList<ImageLoadRequest> requests = new ArrayList<>();

    private ImageCache() {
    }

    public static synchronized void track(ImageLoadRequest request) {
        requests.add(request);
    }
}
