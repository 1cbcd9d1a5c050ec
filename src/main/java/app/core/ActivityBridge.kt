package app.core

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the weather's dialogs and checks on the activity's main thread and hands their results back
 * to the calling coroutine; the activity is the dialogs' host (LocationAccess.host).
 */
class ActivityBridge(val activity: ComponentActivity) : DialogHost {
    val handler = Handler(Looper.getMainLooper())

    init {
        LocationAccess.host = WeakReference(activity)
    }

    suspend fun <T> awaitResult(block: suspend () -> T): T = withContext(Dispatchers.Main) { block() }

    suspend fun awaitCheck(block: suspend () -> Boolean): Boolean = awaitResult(block)

    suspend fun <T> awaitChoices(block: suspend () -> Selection<T>): Selection<T> = awaitResult(block)

    fun post(block: () -> Unit) {
        handler.post(block)
    }
}
