package app.core

/** Where an animated offset goes. */
fun interface AnimationTarget {
    fun setOffset(offset: Float)
}
