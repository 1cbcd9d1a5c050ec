package app.core

/** An animated value as a vector of floats. */
class ValueVector(@JvmField val value: Float) {
    fun newInstance(): ValueVector = ValueVector(0f)
}
