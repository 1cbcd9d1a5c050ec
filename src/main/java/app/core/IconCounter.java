/*
 * Something that reports a single integer count, such as missing icons.
 */
package app.core;

public interface IconCounter {
    int getCount();
}
