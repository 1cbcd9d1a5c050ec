package app.core

/** A spring's damping and stiffness. */
class SpringSpec(@JvmField val damping: Float, @JvmField val stiffness: Float)
