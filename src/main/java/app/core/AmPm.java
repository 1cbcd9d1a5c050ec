/*
 * Enumerates the two halves of a twelve-hour clock, AM and PM.
 */
package app.core;

public enum AmPm {
    AM, PM,
}
