/*
 * A suspend function object that returns the Anycons variants offered by its loader's icon packs,
 * whatever scope it is invoked in.
 */
package app.core

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import kotlinx.coroutines.CoroutineScope

/** Loads the Anycons styles the pickers list. */
class IconLoaderTask(private val loader: IconLoader, completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> List<AnyconsConfig.AnyconsVariant> {
    override suspend fun invoke(scope: CoroutineScope): List<AnyconsConfig.AnyconsVariant> = loader.iconPacks.variants()
}
