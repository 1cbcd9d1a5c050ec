package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

/** While buffering or loading, sets the flag after a wait (kind 0: paused after 8 s, 1: spinner after 500 ms); clears it otherwise. */
class DelayedFlagTask(private val phase: Boolean, private val flag: MutableValue, completion: Continuation<*>?, private val kind: Int) : SuspendBlock {
    override fun invoke(arg: Any?, continuation: Any?): Any? = start(continuation) {
        flag.value = false
        if (phase) {
            delay(if (kind == 0) 8000L else 500L)
            flag.value = true
        }
    }
}
