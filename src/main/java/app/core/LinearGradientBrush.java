/*
 * A brush that turns a colour list, optional stop positions and packed start and end offsets into
 * an Android LinearGradient shader.
 */
package app.core;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import java.util.List;

public final class LinearGradientBrush extends Brush {
    public final List colors;
    public final List stops;
    public final long start;
    public final long end;

    public LinearGradientBrush(List colors, List stops, long start, long end) {
        this.colors = colors;
        this.stops = stops;
        this.start = start;
        this.end = end;
    }

    @Override
    public Shader createShader() {
        // Null stops pass null positions, which Android reads as evenly spaced colours; otherwise
        // each Number stop becomes a float.
        float[] positions = null;
        if (this.stops != null) {
            positions = new float[this.stops.size()];
            for (int i = 0; i < positions.length; i++) {
                positions[i] = ((Number) this.stops.get(i)).floatValue();
            }
        }
        // CLAMP repeats the edge colours beyond the start and end points.
        return new LinearGradient(PackedOffset.x(this.start), PackedOffset.y(this.start), PackedOffset.x(this.end), PackedOffset.y(this.end), argb(this.colors), positions, Shader.TileMode.CLAMP);
    }
}
