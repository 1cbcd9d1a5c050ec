/*
 * Suspending callback: invoking it hands the context provider to the icon adapter's loadItems.
 */
package app.core

/** Reloads the preview carousel (kind 0). */
class AdapterCallback(private val adapter: IconAdapter, private val kind: Int) : suspend (AppContextProvider) -> Unit {
    override suspend fun invoke(contextProvider: AppContextProvider) = adapter.loadItems(contextProvider)
}
