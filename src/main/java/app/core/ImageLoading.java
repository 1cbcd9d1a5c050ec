package app.core;

/** Loads an image request into its target and then runs its callback. */
public final class ImageLoading {
    public static final ImageLoaderType instance = new ImageLoaderType();

    private ImageLoading() {
    }

    public static void load(ImageLoadRequest request, boolean async) {
        if (request.target != null) {
            request.target.set(request.data);
        }
        if (request.callback != null) {
            request.callback.invoke(request);
        }
    }
}
