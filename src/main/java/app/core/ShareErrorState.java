package app.core;

/** Why a theme could not be shared, and how to fix it. */
public final class ShareErrorState {
    public final CharSequence message;
    public final CharSequence detail;
    public final String fixUrl;
    public final CharSequence fixText;
    public final int iconRes;

    public ShareErrorState(CharSequence message, CharSequence detail, String fixUrl, CharSequence fixText, int iconRes) {
        this.message = message;
        this.detail = detail;
        this.fixUrl = fixUrl;
        this.fixText = fixText;
        this.iconRes = iconRes;
    }
}
