package app.core;

public abstract class MimeTypes {
    /** True for a MIME type whose top-level type is image. */
    public static boolean isImageMime(String mimeType) {
        if (mimeType == null) {
            return false;
        }
        int slash = mimeType.indexOf('/');
        return slash != -1 && "image".equals(mimeType.substring(0, slash));
    }
}
