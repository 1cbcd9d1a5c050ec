package app.core;

import android.graphics.Typeface;
import java.io.File;

/** Downloaded remote font files. */
public final class RemoteFontCache {
    public final File directory;

    public RemoteFontCache(File directory) {
        this.directory = directory;
    }

    /** Where the chosen remote font's file is kept. */
    public final File file() {
        return new File(this.directory, "remote_font.ttf");
    }

    /** The cached remote font's typeface in the given style, or the default one while it isn't downloaded. */
    public static FontTypeface getPreview(RemoteFontCache cache, int style) {
        File file = cache.file();
        if (file.isFile()) {
            return new FontTypeface(Typeface.create(Typeface.createFromFile(file), style));
        }
        return new FontTypeface(Typeface.defaultFromStyle(style));
    }
}
