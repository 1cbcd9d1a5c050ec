/*
 * An ItemKey subtype that declares no members of its own.
 */
package app.core;

public interface OpenActionItem extends ItemKey {
}
