/*
 * An ItemInfo subtype that adds no members; only its type sets it apart.
 */
package app.core;

public interface UntrackedItemInfo extends ItemInfo {
}
