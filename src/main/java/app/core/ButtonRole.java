/*
 * The three roles a button can take: primary, secondary or negative.
 */
package app.core;

public enum ButtonRole {
    PRIMARY,
    SECONDARY,
    NEGATIVE
}
