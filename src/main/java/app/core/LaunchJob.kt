/*
 * Suspend function that starts the item's intent from the launcher context and logs one timing
 * line. The intent is copied before FLAG_ACTIVITY_NEW_TASK is added, so openInfo's intent stays
 * unchanged. The kind label follows a fixed priority, so an item flagged both action and media
 * logs as action.
 */
package app.core

import android.content.Intent
import kotlinx.coroutines.CoroutineScope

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
        // The time runs from startTimeMs until after startActivity returns; a start of 1000 and a
        // current time of 1250 log 250 ms.
        Analytics.log("launch_$kind from ${source.sourceName()} in ${System.currentTimeMillis() - startTimeMs} ms")
    }
}
