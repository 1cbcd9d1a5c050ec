package app.core

import kotlinx.coroutines.sync.Mutex

/** Serializes changes of the billing state. */
class StateLock {
    val mutex = Mutex()
}
