/*
 * Pairs an action with a key-event matcher and an optional label.
 */
package app.core

class KeyShortcut(val action: () -> Unit, val matcher: (android.view.KeyEvent) -> Boolean, val label: CharSequence? = null)
