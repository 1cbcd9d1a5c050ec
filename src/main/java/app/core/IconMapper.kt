package app.core

/** Loads icons of an icon pack: one request per config and shape, then one icon per item index. */
interface IconMapper {
    fun createRequest(config: IconPackConfig, shape: IconShape): Any

    /** The pack's icon for [index], or what [loadFallback] gives when the pack has none. */
    suspend fun <T> loadIcon(request: Any, index: Int, loadFallback: suspend (Any) -> T?): T?
}
