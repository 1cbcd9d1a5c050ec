/*
 * An ItemKey subtype with no members beyond those of ItemKey.
 */
package app.core;

public interface OpenMediaItem extends ItemKey {
}
