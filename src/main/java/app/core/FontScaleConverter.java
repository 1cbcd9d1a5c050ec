/*
 * Converts between sp and dp by interpolating over two paired lookup tables, using the same tables
 * swapped for the reverse direction. Equality, hashing and the text form all follow the array
 * contents.
 */
package app.core;

import java.util.Arrays;

public final class FontScaleConverter implements ScaleConverter {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleConverter(float[] fromSpArray, float[] toDpArray) {
        // Each index pairs one sp value with one dp value, so the lengths must match, and an empty
        // table would give nothing to interpolate over. The arrays are stored by reference, so
        // later changes by the caller show through.
        if ((fromSpArray.length == toDpArray.length) && (fromSpArray.length != 0) ) {
            fromSpValues = fromSpArray;
            toDpValues = toDpArray;
            return;
        }
        CoroutineGuard.fail("Array lengths must match and be nonzero");
        // If fail ever returns, throwing null raises a NullPointerException, so no instance with
        // unassigned fields can escape.
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this || ((obj instanceof FontScaleConverter) &&
                Arrays.equals(this.fromSpValues, ((FontScaleConverter) obj).fromSpValues) && Arrays.equals(this.toDpValues, ((FontScaleConverter) obj).toDpValues))) {
            return true;
        }
        return false;
    }

    @Override
    public float spToDp(float sp) {
        return ValueFactory.interpolate(sp, this.fromSpValues, this.toDpValues);
    }

    @Override
    public int hashCode() {
        return (Arrays.hashCode(this.fromSpValues) * 31) + Arrays.hashCode(this.toDpValues);
    }

    @Override
    public String toString() {
        String str = "FontScaleConverter{fromSpValues=" + Arrays.toString(this.fromSpValues) + ", toDpValues=" + Arrays.toString(this.toDpValues) + '}';
        return str;
    }

    @Override
    public float dpToSp(float dp) {
        // Same interpolation as spToDp with the tables swapped, so dp values act as the input axis
        // and sp values as the output.
        return ValueFactory.interpolate(dp, this.toDpValues, this.fromSpValues);
    }
}
