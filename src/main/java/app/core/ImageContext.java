package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The options of one decode: target size, scale, precision mode and extra option values. */
public final class ImageContext {
    public final Context context;
    public final ImageSize size;
    public final ScaleType scaleType;
    /** 2: inexact, the image is not enlarged past its sampled size. */
    public final int mode;
    public final Map<OptionKey, Object> extras = new HashMap<>();

    public ImageContext(Context context, ImageSize size, ScaleType scaleType, int mode) {
        this.context = context;
        this.size = size;
        this.scaleType = scaleType;
        this.mode = mode;
    }
}
