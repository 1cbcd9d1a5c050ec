package app.core

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

object Scopes {
    /** A scope whose job is a child of parent's: cancelling it leaves the parent running. */
    @JvmStatic
    fun child(parent: TaskScope): TaskScope {
        val context = parent.coroutineContext + SupervisorJob(parent.coroutineContext[Job])
        return object : TaskScope {
            override val coroutineContext: CoroutineContext = context
        }
    }
}
