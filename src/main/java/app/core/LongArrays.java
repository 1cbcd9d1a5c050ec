/*
 * Joins long arrays, in argument order, into one new array.
 */
package app.core;

public abstract class LongArrays {
    /** The arrays joined in order. */
    public static long[] concat(long[]... arrays) {
        // The first pass sums the lengths so the result is allocated once; for example, {1,2} and
        // {3} give {1,2,3}. With no arrays the result is empty, and a null array throws.
        int length = 0;
        for (long[] array : arrays) {
            length += array.length;
        }
        long[] result = new long[length];
        int pos = 0;
        for (long[] array : arrays) {
            System.arraycopy(array, 0, result, pos, array.length);
            pos += array.length;
        }
        return result;
    }
}
