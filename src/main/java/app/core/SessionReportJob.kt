/*
 * Enqueues a one-time report worker that runs 15 minutes after scheduling. It also lets callers
 * await a completion marker.
 */
package app.core

import dralalio.launcher.analytics.singular.SingularFirstSessionReportWorker
import java.util.concurrent.TimeUnit
import androidx.work.ExistingWorkPolicy as ExistingPolicy
import androidx.work.OneTimeWorkRequest.Builder as WorkBuilder

internal class SessionReportJob(
    private val context: AppComponents,
) {
    suspend fun enqueueFirstSessionReport() {
        val request = WorkBuilder(SingularFirstSessionReportWorker::class.java)
            .setInputData(WorkInput(2, 14))
            .setInitialDelay(15L, TimeUnit.MINUTES)
            .build()

        // With KEEP, a request made under the same unique name while earlier work is still pending
        // is dropped.
        context.scheduler.enqueue(
            uniqueWorkName = ReportName.SNG_FIRST_SESSION_REPORT,
            workRequest = request,
            policy = ExistingPolicy.KEEP,
        )
    }

    suspend fun awaitMarker() = context.marker.awaitCompletion()
}
