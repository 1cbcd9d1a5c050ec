/*
 * Pairs a MediaStore collection URI with the name of its public Environment directory. PICTURES
 * points at the external images collection and the Pictures directory.
 */
package app.core;

import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

/** A shared media collection: its MediaStore collection and public directory. */
public final class MediaType {
    public static final MediaType PICTURES = new MediaType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES);

    public final Uri collection;
    public final String directory;

    public MediaType(Uri collection, String directory) {
        this.collection = collection;
        this.directory = directory;
    }
}
