package app.core

/** Picker action for sources without variants: a value that is a source stands for itself, others for none. */
class DefaultActions(private val kind: Int) : Action {
    override fun invoke(value: Any?): Any? = value as? IconSource
}
