/*
 * Describes the outcome of a download, with each constant recording whether that outcome counts as
 * a success.
 */
package app.core;

public enum DownloadResult {
    NO_DOWNLOAD_NEEDED(true),
    DOWNLOAD_SUCCESSFUL(true),
    DOWNLOAD_FAILED(false),
    DOWNLOAD_CANCELLED(false);

    public final boolean success;

    DownloadResult(boolean z) {
        this.success = z;
    }
}
