package dralalio.launcher.theming.wallpapers;

import android.net.Uri;

/** A wallpaper of the collection: its id and where its full image is read from. */
public final class WallpaperInfo {
    public final String id;
    public final Uri imageUri;

    public WallpaperInfo(String id, Uri imageUri) {
        this.id = id;
        this.imageUri = imageUri;
    }
}
