package app.core

import kotlin.coroutines.Continuation

/** Shows a scene: records its index and logs the scene as seen. */
class ExplainerTask(private val stepIndex: Int?, private val sceneState: MutableValue, completion: Continuation<*>?, private val kind: Int) : SuspendBlock {
    override fun invoke(arg: Any?, continuation: Any?): Any? = start(continuation) {
        if (stepIndex != null && sceneState.value != stepIndex) {
            sceneState.value = stepIndex
            VideoPlayerScreenKt.reportVideoEvent(10, stepIndex)
        }
        Unit
    }
}
