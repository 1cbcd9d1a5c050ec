package app.core

/** Cache key of a rendered icon: size and source. */
data class IconCacheKey(val size: Int, val source: IconSource)
