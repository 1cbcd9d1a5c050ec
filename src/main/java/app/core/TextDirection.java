/*
 * The two text directions, left-to-right and right-to-left.
 */
package app.core;

public enum TextDirection {
    Ltr,
    Rtl
}
