/*
 * Subclasses make the Shader. argb turns a list of ColorValue into ints by taking the high 32 bits
 * of each packed long.
 */
package app.core;

import android.graphics.Shader;

import java.util.List;

/** A gradient paint source. */
public abstract class Brush {
    public abstract Shader createShader();

    static int[] argb(List colors) {
        int[] result = new int[colors.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = (int) (((ColorValue) colors.get(i)).value >>> 32);
        }
        return result;
    }
}
