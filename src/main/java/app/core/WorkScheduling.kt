package app.core

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import kotlinx.coroutines.CompletableDeferred

/** The app parts the analytics jobs use. */
class AppComponents(val scheduler: WorkScheduler, val marker: CompletionMarker)

/** Enqueues unique one-time work. */
class WorkScheduler(private val workManager: WorkManager) {
    fun enqueue(uniqueWorkName: String, workRequest: OneTimeWorkRequest, policy: ExistingWorkPolicy) {
        workManager.enqueueUniqueWork(uniqueWorkName, policy, workRequest)
    }
}

/** Completes once; awaiting callers resume then. */
class CompletionMarker {
    private val done = CompletableDeferred<Unit>()

    fun complete() {
        done.complete(Unit)
    }

    suspend fun awaitCompletion() = done.await()
}

/** Input of a report worker: the report format version and how many days after install it applies. */
fun WorkInput(version: Int, maxAgeDays: Int): Data =
    Data.Builder().putInt("version", version).putInt("max_age_days", maxAgeDays).build()
