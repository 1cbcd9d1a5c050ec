/*
 * Forwards unique one-time work to WorkManager. The policy and request swap places between this
 * method's parameters and enqueueUniqueWork's.
 */
package app.core

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

/** Enqueues unique one-time work. */
class WorkScheduler(private val workManager: WorkManager) {
    fun enqueue(uniqueWorkName: String, workRequest: OneTimeWorkRequest, policy: ExistingWorkPolicy) {
        workManager.enqueueUniqueWork(uniqueWorkName, policy, workRequest)
    }
}
