package app.core

import kotlin.coroutines.Continuation

/** Keeps the fragment's snapshot of the player state current on each player event. */
class PlayerEventCollector(val fragment: FullScreenVideoFragment, completion: Continuation<*>?, kind: Int) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        val player = fragment.player ?: return
        fragment.playerState = player.playerState.value as PlayerState
    }
}
