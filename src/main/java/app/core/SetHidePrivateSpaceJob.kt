package app.core

import kotlinx.coroutines.CoroutineScope

/** Stores the setting, hides the private space when newValue is true, then reports success. */
class SetHidePrivateSpaceJob(
    private val handler: PrivateSpaceActionHandler,
    private val newValue: Boolean?,
    private val onPersisted: PersistedCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.preferences.edit().apply {
            if (newValue == null) remove(PrivateSpaceActionHandler.HIDE_PRIVATE_SPACE_KEY) else putBoolean(PrivateSpaceActionHandler.HIDE_PRIVATE_SPACE_KEY, newValue)
        }.apply()
        if (newValue == true) {
            handler.awaitPrivateSpaceHidden()
        }
        onPersisted.onResult(true)
    }
}
