/*
 * Declares no members of its own; it only adds the ItemListener type.
 */
package app.core;

public interface ClickHandler extends ItemListener {}
