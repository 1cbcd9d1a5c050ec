package app.core

/** A render call: who waits for it (may be null) and its cache key. */
class RenderRequest(val listener: Any?, val key: IconCacheKey)
