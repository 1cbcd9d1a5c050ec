/*
 * Maps a media format's MIME type to image support flags, with the AVIF result depending on the
 * running Android API level.
 */
package app.core;

import android.content.Context;
import android.os.Build;

public final class MimeTypeChecker {
    public final Context context;

    public MimeTypeChecker(Context context, int kind) {
        this.context = context;
    }

    public static int getImageCapabilities(MediaFormat clickHandler) {
        String mimeType = clickHandler.mimeType;
        // Null or non-image types return all-zero flags before the switch, which keeps a null
        // string out of the switch, where it would throw.
        if (mimeType == null || !MimeTypes.isImageMime(mimeType)) {
            return ImageSupportFlags.of(0, 0, 0, 0);
        }
        String type = clickHandler.mimeType;
        String prefix = MimeConstants.prefix;
        switch (type) {
            case "image/avif":
                // AVIF is only handled from API 34 on
                return Build.VERSION.SDK_INT >= 34 ? ImageSupportFlags.of(4, 0, 0, 0) : ImageSupportFlags.of(1, 0, 0, 0);
            case "image/heif":
            case "image/heic":
            case "image/jpeg":
            case "image/bmp":
            case "image/png":
            case "image/webp":
                return ImageSupportFlags.of(4, 0, 0, 0);
            // Any other image type gets the same flags as AVIF below API 34.
            default:
                return ImageSupportFlags.of(1, 0, 0, 0);
        }
    }
}
