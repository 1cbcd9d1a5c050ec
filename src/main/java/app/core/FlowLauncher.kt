/*
 * Lets Java code start collecting a flow in a scope, returning the collection Job.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

object FlowLauncher {
    @JvmStatic
    fun launch(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)
}
