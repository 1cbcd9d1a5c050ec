/*
 * Implements a suspend function of Context that runs a DrawableListMapper on Dispatchers.IO with
 * the repository, items, the factory's scope and the default icon shape.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IconShapeLoader(
    private val repository: IconRepository,
    private val items: Collection<*>,
    private val scope: IconPackFactory,
    private val variant: Int,
) : suspend (Context) -> Any? {

    override suspend fun invoke(context: Context): Any? {
        val config = scope.scope
        val params = IconShape.defaultShape()
        // withContext suspends until the mapper block returns, and that result is returned from
        // invoke.
        return withContext(
            Dispatchers.IO,
            block = DrawableListMapper(repository, config, params, items)
        )
    }
}
