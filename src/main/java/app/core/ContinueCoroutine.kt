package app.core

import kotlin.jvm.internal.Ref

/** The Continue button of a setup page: records that the user went on (kind 2). */
class ContinueCoroutine(private val onContinue: Ref.BooleanRef, completion: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onContinue.element = true
    }
}
