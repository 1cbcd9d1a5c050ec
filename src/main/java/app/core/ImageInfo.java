/*
 * Holds one FormatBuilder, set at construction and never replaced afterwards.
 */
package app.core;

public final class ImageInfo {
    public final FormatBuilder format;

    public ImageInfo(FormatBuilder format) {
        this.format = format;
    }
}
