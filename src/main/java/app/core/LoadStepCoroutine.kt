package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Runs one of two load steps of [source]: variant 0 builds an [AppInfoLoader]
 * from the holder's [SourceHolder.appInfoProvider] and runs it, any other
 * variant runs the holder's importer.
 */
internal class LoadStepCoroutine(
    private val source: SourceHolder,
    private val variant: Int,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val provider = source.appInfoProvider
                // A fresh loader is built on every run, so nothing it holds carries over between
                // runs.
                val snapshot = AppInfoLoader(
                    provider.context,
                    provider.packageManager,
                    provider.launcherApps,
                    provider.userManager,
                    provider.preferences,
                    provider.database,
                    provider.iconCache,
                    provider.dispatcher,
                )
                snapshot.load()
            }
            else -> {
                // Unlike variant 0, the importer is taken from the holder rather than built here.
                val importer = source.importer
                importer.onLoad()
            }
        }
    }
}
