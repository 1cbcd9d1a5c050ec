package app.core;

/** Renderer capability flags packed into one int. */
public abstract class ImageSupportFlags {
    public static int of(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAccelerationSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAccelerationSupport;
    }
}
