package app.core

import kotlinx.coroutines.CoroutineScope

/** Hides the private space when newValue is true, then reports success. */
class SetHidePrivateSpaceJob(
    private val handler: PrivateSpaceActionHandler,
    private val newValue: Boolean?,
    private val onPersisted: PersistedCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (newValue == true) {
            handler.awaitPrivateSpaceHidden()
        }
        onPersisted.onResult(true)
    }
}
