/*
 * Time queries on long values: the current time plus timeout, duration and minimum values that
 * implementations compute from their arguments.
 */
package app.core;

public interface MediaClock {
    long getTime();

    long getTimeout(long value);

    long getDuration(long defaultValue, long value);

    long getMinimum(long defaultValue, long minValue);
}
