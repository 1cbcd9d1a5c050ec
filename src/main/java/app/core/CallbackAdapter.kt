/*
 * Pairs an int kind with a FrameUpdateCallback, and exposes only the callback.
 */
package app.core

class CallbackAdapter(private val kind: Int, @JvmField val callback: FrameUpdateCallback)
