package app.core

/** Cache key of a rendered icon: size and source. */
data class IconCacheKey(val size: Int, val source: IconSource)

/** A render call: who waits for it (may be null) and its cache key. */
class RenderRequest(val listener: Any?, val key: IconCacheKey)
