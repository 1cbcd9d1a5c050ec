/*
 * Builds a RadialGradient shader from the brush's center, radius and colors.
 */
package app.core;

import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.List;

/** A radial gradient brush. */
public final class FillSpec extends Brush {
    public final List colors;
    /**
     * x and y are packed together in one long and unpacked with PackedOffset.
     */
    public final long center;
    public final float radius;

    public FillSpec(List colors, long center, float radius) {
        this.colors = colors;
        this.center = center;
        this.radius = radius;
    }

    @Override
    public Shader createShader() {
        // With null positions, the colors are spread evenly from the center out to the radius;
        // CLAMP extends the edge color beyond the radius.
        return new RadialGradient(PackedOffset.x(this.center), PackedOffset.y(this.center), this.radius, argb(this.colors), null, Shader.TileMode.CLAMP);
    }
}
