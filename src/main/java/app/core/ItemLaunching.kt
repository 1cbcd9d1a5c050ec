package app.core

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope

/** The open popup, if any. */
class PopupState {
    @Volatile
    private var value: Any? = null

    fun current(): Any? = value

    fun set(popup: Any?) {
        value = popup
    }
}

class Popup(val state: PopupState)

/** The launcher's running state: its context, its scope and the popup layer. */
class LauncherState(val context: Context, val scope: CoroutineScope, val popupLazy: Lazy<Popup?>)

/** Opens the item's intent in a new task and logs how long the launch took. */
class LaunchJob(
    private val openInfo: LaunchInfo,
    private val isActionItem: Boolean,
    private val isMediaItem: Boolean,
    private val isSuggestionItem: Boolean,
    private val source: ItemAction,
    private val launcherState: LauncherState,
    private val startTimeMs: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        launcherState.context.startActivity(Intent(openInfo.intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        val kind = when {
            isActionItem -> "action"
            isMediaItem -> "media"
            isSuggestionItem -> "suggestion"
            else -> "item"
        }
        Analytics.log("launch_$kind from ${source.sourceName()} in ${System.currentTimeMillis() - startTimeMs} ms")
    }
}

/** Hides the private space when newValue is true, then reports success. */
class SetHidePrivateSpaceJob(
    private val handler: PrivateSpaceActionHandler,
    private val newValue: Boolean?,
    private val onPersisted: PersistedCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (newValue == true) {
            handler.awaitPrivateSpaceHidden()
        }
        onPersisted.onResult(true)
    }
}

/** Recent search results, at most [bufferMaxSize], kept for the life of [parentScope]. */
class SocialAction(
    val bufferMaxSize: Int,
    val cacheManager: SearchBufferFactory,
    val parentScope: CoroutineScope,
)
