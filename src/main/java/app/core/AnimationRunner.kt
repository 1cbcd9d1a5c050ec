package app.core

object AnimationRunner {
    /** Settles the animation: the state and the frame callback get the target value. */
    @JvmStatic
    fun run(state: AnimationStateHolder, animation: TargetAnimation, startTime: Long, callback: CallbackAdapter, continuation: Any?): Any? {
        state.value = animation.to
        callback.callback.onFrame(animation.to)
        return Unit
    }
}
