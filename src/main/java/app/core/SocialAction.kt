package app.core

import kotlinx.coroutines.CoroutineScope

/** Recent search results, at most [bufferMaxSize], kept for the life of [parentScope]. */
class SocialAction(
    val bufferMaxSize: Int,
    val cacheManager: SearchBufferFactory,
    val parentScope: CoroutineScope,
)
