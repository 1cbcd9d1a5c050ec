/*
 * Wraps the popup state it was built with as a read-only property.
 */
package app.core

class Popup(val state: PopupState)
