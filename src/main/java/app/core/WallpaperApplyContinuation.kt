/*
 * Runs one of three suspendable bodies, picked by kind, and each body resumes at the step that
 * label records. Kind 0 computes the root layout's aspect ratio and hands it, with a wallpaper and
 * a callback, to AppFunctions.applyWallpaper. Kind 1 updates an optional state holder, runs a task
 * block on the task's dispatcher, then removes a registry entry whether the block succeeds or
 * throws. Any other kind awaits a worker's foreground info and then waits on a future built around
 * SetForegroundTask. invoke makes a fresh copy through create and starts it, and each later resume
 * re-enters invokeSuspend with the previous step's outcome.
 */
package app.core

import android.content.Context
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import dralalio.launcher.theming.wallpapers.WallpaperInfo
import java.util.UUID
import java.util.concurrent.ExecutionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.Job
import androidx.work.ForegroundInfo as ForegroundDetails
import androidx.work.ListenableWorker as BackgroundWorker
import androidx.work.impl.model.WorkSpec as WorkDefinition
import androidx.work.impl.utils.SerialExecutor as SerialTaskQueue
import androidx.concurrent.futures.CallbackToFutureAdapter as FutureFactory

/**
 * Suspend lambda shared by three call sites; [kind] selects which body runs.
 */
class WallpaperApplyContinuation(
    val capturedContext: Any?,
    val worker: Any?,
    val workSpec: Any?,
    val workerParams: Any?,
    c: Continuation<Any?>?,
    val kind: Int
) : SuspendLambdaBase(2, c), Function2<Any?, Any?, Any?> {
    /**
     * Starts at 0 and is set to the next resume point just before any call that may suspend, so
     * the following invokeSuspend call enters the matching branch; a value that no branch handles
     * throws IllegalStateException.
     */
    var label: Int = 0

    /**
     * Fixes kind to 2 and stores context in capturedContext, so create can rebuild the kind-2 copy
     * from typed values.
     */
    constructor(
        worker: BackgroundWorker,
        workSpec: WorkDefinition,
        workerParams: ForegroundNotifier,
        context: Context,
        c: Continuation<Any?>?
    ) : this(context, worker, workSpec, workerParams, c, 2)

    /**
     * p2 is taken as the caller's completion; the fresh copy's invokeSuspend returns either
     * COROUTINE_SUSPENDED or the body's own result.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val completion = p2 as Continuation<Any?>
        return (create(completion, p1) as WallpaperApplyContinuation)
            .invokeSuspend(Unit)
    }

    /**
     * The four Any? fields mean different things for each kind, and the casts at the top of each
     * branch give the types that kind expects; a mismatch fails with ClassCastException.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val context = capturedContext as Context
                when (label) {
                    0 -> {
                        ResultChecks.ensure(result)
                        val info: WallpaperInfo = worker as WallpaperInfo
                        val activity: WallpaperCollectionActivity =
                            (workSpec as WallpaperCollectionController).activity
                        // This is float division, so 1080 by 2340 gives about 0.4615, and a height
                        // of 0 yields Infinity or NaN instead of an exception.
                        val aspectRatio =
                            activity.rootLayout.width.toFloat() / activity.rootLayout.height
                        val callback = WallpaperCallback(7, workerParams as WallpaperListener, context)
                        // Set before the call so that, if it suspends, the resume enters branch 1,
                        // which only checks the result and returns Unit.
                        label = 1
                        if (AppFunctions.applyWallpaper(context, info, 1, aspectRatio, callback, this, 8) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> ResultChecks.ensure(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            1 -> {
                val entry = workerParams as Removal
                val registry = workSpec as TaskRegistry
                val task = worker as ScopedTask
                when (label) {
                    0 -> {
                        ResultChecks.ensure(result)
                        // The holder's value may be null, and then the state update is skipped.
                        val state = (capturedContext as ValueHolder).value as TaskState?
                        if (state != null) {
                            state.current = StateConversions.convert(task.source)
                        }
                        // The try also covers the launch itself, so a failure thrown before any
                        // suspension still removes the entry before it propagates.
                        try {
                            label = 1
                            val block = TaskBlock(task, null)
                            // This coroutine's own Job, which may be null, is handed to the task
                            // lambda.
                            val job = this.context[Job]
                            if (ContextRunner.runIn(task.dispatcher, ScopedTaskLambda(task, block, job, null, 7), this) == COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            registry.removeEntry(entry)
                            throw e
                        }
                    }

                    // On resume the same rule holds: if the resumed result fails its check, the
                    // entry is removed before the error is rethrown.
                    1 -> {
                        try {
                            ResultChecks.ensure(result)
                        } catch (e: Throwable) {
                            registry.removeEntry(entry)
                            throw e
                        }
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Runs once the block finished, whether or not it completed normally
                registry.removeEntry(entry)
                return Unit
            }

            else -> {
                val spec = workSpec as WorkDefinition
                val foregroundWorker = worker as BackgroundWorker
                val info: Any?
                when (label) {
                    0 -> {
                        ResultChecks.ensure(result)
                        val pending = foregroundWorker.getForegroundInfoAsync()
                        label = 1
                        // The pending foreground-info future is awaited with the worker, and on
                        // suspension the awaited value later arrives as result in branch 1.
                        info = WorkerFutures.await(pending, foregroundWorker, this)
                        if (info == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        ResultChecks.ensure(result)
                        info = result
                    }

                    // Resumption after the foreground future completes, so its value becomes this
                    // coroutine's result.
                    2 -> {
                        ResultChecks.ensure(result)
                        return result
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A worker that yields null foreground info fails here, and the message names its
                // worker class.
                val foregroundInfo = info as ForegroundDetails?
                    ?: throw IllegalStateException(
                        "Worker was marked important (${spec.workerClassName}) but did not provide ForegroundInfo"
                    )
                val logLevel = WorkLog.level
                AppFunctions.logger()
                val notifier = workerParams as ForegroundNotifier
                val context = capturedContext as Context
                val workId: UUID = foregroundWorker.id
                val queue = notifier.taskExecutor.backgroundExecutor as SerialTaskQueue
                val task = SetForegroundTask(notifier, workId, foregroundInfo, context, 3)
                val future = FutureFactory.getFuture(FutureResolver(queue, "setForegroundAsync", task, 9))
                val state = future
                // Set before waiting so that a resume through the waiter lands in branch 2.
                label = 2
                // Wait for the future without blocking: return at once if done, else suspend until it completes
                try {
                    if (state.isDone()) {
                        return FutureState.getUninterruptibly(future)
                    }
                } catch (e: ExecutionException) {
                    // The ExecutionException wrapper is dropped so the caller sees the future's
                    // own failure.
                    throw e.cause!!
                }
                // The waiter wraps the intercepted continuation, gets a listener on the future and
                // a cancellation handler that is given the future, and its getResult value is what
                // this step returns.
                val waiter = CancellableWaiter(1, this.intercepted())
                state.addListener(ResumeWhenDone(12, future, waiter), ImmediateExecutor.INSTANCE)
                waiter.invokeOnCancellation(CancelFutureHandler(17, future))
                return waiter.getResult()
            }
        }
    }

    /**
     * value is ignored and every field is copied into a new instance with the given completion.
     * Kinds 0 and 1 pass the fields straight through, while any other kind goes through the typed
     * constructor, which casts each field and resets kind to 2, so a kind of 5 yields a kind-2
     * copy.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return when (kind) {
            0 -> WallpaperApplyContinuation(
                capturedContext,
                worker,
                workSpec,
                workerParams,
                completion,
                0
            )

            1 -> WallpaperApplyContinuation(
                capturedContext,
                worker,
                workSpec,
                workerParams,
                completion,
                1
            )

            else -> WallpaperApplyContinuation(
                worker as BackgroundWorker,
                workSpec as WorkDefinition,
                workerParams as ForegroundNotifier,
                capturedContext as Context,
                completion
            )
        }
    }
}
