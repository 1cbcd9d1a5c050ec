/*
 * Hands out one main-thread coroutine scope per lifecycle owner. The scope is created on the first
 * request, and weak keys let owners be collected. The scope is torn down on the owner's
 * ON_DESTROY.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.util.WeakHashMap
import kotlin.coroutines.CoroutineContext

object Lifecycles {
    private val scopes = WeakHashMap<LifecycleOwner, TaskScope>()

    /** The owner's scope on the main thread, cancelled when the owner is destroyed. */
    @JvmStatic
    fun scopeOf(owner: LifecycleOwner): TaskScope = scopes.getOrPut(owner) {
        val scope = object : TaskScope {
            // SupervisorJob keeps one failed child from cancelling the other coroutines in the
            // scope.
            override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
        }
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                scope.cancel()
                // Removing the entry keeps the map from returning a cancelled scope; a later
                // request creates a new one.
                scopes.remove(owner)
            }
        })
        scope
    }
}
