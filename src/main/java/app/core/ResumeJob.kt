/*
 * Two CoroutineHost extensions each suspend for a delay read from CoroutineHost, then advance the
 * host's work.
 */
package app.core

import kotlinx.coroutines.delay

suspend fun CoroutineHost.resumeJobFirst() {
    val jobDelay = CoroutineHost.delayMillis
    delay(jobDelay)
    // These state updates run before submit is called.
    flag = false
    stateHolder.status = 2
    submit(nextStep.start)
}

suspend fun CoroutineHost.resumeJobSecond() {
    val jobDelay: Long = CoroutineHost.delayMillisAlt
    delay(jobDelay)
    finishStep()
}
