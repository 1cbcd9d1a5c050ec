/*
 * Action that tears down a rendering setup when invoked: it clears the HardwareRenderer's content,
 * removes the ImageReader's image listener and then closes the reader, always returning Unit.
 */
package app.core;

import android.graphics.HardwareRenderer;
import android.media.ImageReader;

import kotlin.Unit;

public final class ImageReaderCleanup implements Action {
    public final HardwareRenderer renderer;
    public final ImageReader imageReader;

    public ImageReaderCleanup(HardwareRenderer hardwareRenderer, ImageReader imageReader) {
        this.renderer = hardwareRenderer;
        this.imageReader = imageReader;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        this.renderer.clearContent();
        // The listener is cleared before close, so no image callback stays registered on the
        // reader once it is closed.
        this.imageReader.setOnImageAvailableListener(null, null);
        this.imageReader.close();
        return Unit.INSTANCE;
    }
}
