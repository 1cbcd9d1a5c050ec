/*
 * Runs three unrelated coroutine bodies from one suspend-lambda class, picked by kind: a staged
 * reveal of a FadeTarget's views, an app-icon load that tries a database cache before a background
 * loader, and a fade of a label, icon and host view. Each call to invoke goes through create,
 * which builds a fresh instance from the same four slots. The resume point in state therefore
 * belongs to that one run, and the template instance can be invoked again. invokeSuspend works as
 * a state machine: it saves the next step in state before each suspending call and returns
 * COROUTINE_SUSPENDED when that call suspends. It is then re-entered with the call's result and
 * continues from the saved step.
 */
package app.core

import android.database.SQLException
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Suspend lambda shared by three callers; [kind] selects which body runs:
 * 0 reveals the views of a [FadeTarget], 1 loads an app icon, 2 fades a label, icon and host in or out.
 */
class ViewFadeCoroutine private constructor(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField var fadeOut: Boolean,
    completion: Continuation<*>?,
) : SuspendLambdaBase(2, @Suppress("UNCHECKED_CAST") (completion as Continuation<Any?>?)), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of this run: 0 on first entry, then the step number saved just before each
     * suspending call; any value a kind does not expect makes invokeSuspend throw
     * IllegalStateException.
     */
    @JvmField
    var state = 0

    /**
     * The fade direction starts false here and is set per call from the Boolean passed to invoke,
     * see create.
     */
    constructor(
        labelView: TextView,
        iconView: ImageView,
        swipeHost: View,
        completion: Continuation<*>?,
    ) : this(
        2,
        labelView,
        iconView,
        swipeHost,
        false,
        completion
    )

    /**
     * Maps to primary = fadeTarget, secondary = appearanceView, tertiary = activeHost and fadeOut
     * = showAppearance; showAppearance decides whether appearanceView is revealed after the host.
     */
    constructor(
        fadeTarget: FadeTarget,
        activeHost: View,
        showAppearance: Boolean,
        appearanceView: View,
        completion: Continuation<*>?,
    ) : this(
        0,
        fadeTarget,
        appearanceView,
        activeHost,
        showAppearance,
        completion
    )

    /**
     * Leaves primary null until create stores the invoke scope there; fadeOut carries bypassCache,
     * which both skips the database cache and suppresses the follow-up FadeInJob.
     */
    constructor(
        bypassCache: Boolean,
        imageSource: ImageSource,
        appItem: AppItem,
        completion: Continuation<*>?,
    ) : this(
        1,
        null,
        appItem,
        imageSource,
        bypassCache,
        completion
    )

    /**
     * Kinds 0 and 1 take a CoroutineScope as the first argument, kind 2 a Boolean; a fresh copy
     * from create runs its first step with Unit, and the value returned is either that body's
     * result or COROUTINE_SUSPENDED.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = Unit
        return when (kind) {
            0 -> {
                val scope = value as CoroutineScope?
                (create(completion as Continuation<Any?>?, scope) as ViewFadeCoroutine)
                    .invokeSuspend(unit)
            }
            1 -> {
                val scope = value as CoroutineScope?
                (create(completion as Continuation<Any?>?, scope) as ViewFadeCoroutine)
                    .invokeSuspend(unit)
            }
            else -> {
                // The cast is to non-null Boolean, so a null value throws here.
                val flag = value as Boolean
                (create(completion as Continuation<Any?>?, flag) as ViewFadeCoroutine)
                    .invokeSuspend(unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val durationUnit = DurationUnit.MILLISECONDS
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val appearanceView = secondary as View
                val activeHost = tertiary as View
                val fadeTarget = primary as FadeTarget
                // Captured before any step changes state, so the range checks below still know
                // where this entry began; for example, resuming at 3 skips the delay and the host
                // step and goes straight to the appearance check.
                val resumedAt = state
                when (resumedAt) {
                    0 -> {
                        ResultChecker.throwOnFailure(result)
                        val primaryView = fadeTarget.primaryView
                        val fadeInDuration = 300L.toDuration(durationUnit)
                        val animator = AnimatorUtils.setDuration(
                            primaryView.animate().alpha(1.0f),
                            fadeInDuration
                        ).setInterpolator(Interpolators.FADE_IN)
                        // Set before awaiting so the resume enters at 1 and continues with the
                        // delay instead of repeating the fade-in.
                        state = 1
                        if (AnimatorUtils.awaitEnd(animator, this) === suspended) return suspended
                    }

                    // These only rethrow a failed result and then fall through to the staged
                    // steps, which resumedAt filters.
                    1, 2, 3 -> ResultChecker.throwOnFailure(result)

                    // The appearance step has already finished, so only the final fadeOutAll
                    // remains.
                    4 -> {
                        ResultChecker.throwOnFailure(result)
                        fadeTarget.fadeOutAll()
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Resumed states skip the steps that already ran before suspending.
                if (resumedAt <= 1) {
                    val pause = 200.toDuration(durationUnit)
                    state = 2
                    if (Suspensions.delay(pause, this) === suspended) return suspended
                }
                if (resumedAt <= 2) {
                    activeHost.visibility = View.VISIBLE
                    state = 3
                    if (fadeTarget.fadeOut(activeHost, this) === suspended) return suspended
                }
                // fadeOut holds the showAppearance flag here; when it is false the run goes from
                // the host straight to fadeOutAll.
                if (fadeOut) {
                    appearanceView.visibility = View.VISIBLE
                    state = 4
                    if (fadeTarget.fadeOut(appearanceView, this) === suspended) return suspended
                }
                // Runs last on each path that completes, whether or not the appearance view was
                // shown.
                fadeTarget.fadeOutAll()
                return Unit
            }
            1 -> {
                val appItem = secondary as AppItem
                val imageSource = tertiary as ImageSource
                val bypassCache = fadeOut
                // Null only if invoke received null; primary is reassigned before suspending so
                // the scope is still there on resume.
                val scope = primary as CoroutineScope?
                val iconResult: Any?
                when (state) {
                    0 -> {
                        ResultChecker.throwOnFailure(result)
                        // The cache lookup runs inside this step, before the switch to
                        // Dispatchers.IO.
                        if (!bypassCache) {
                            val bytes = try {
                                val dao = imageSource.dao
                                val itemId = appItem.key.id
                                DbQueries.performBlocking(
                                    dao.db,
                                    true,
                                    false,
                                    DaoQuery(itemId, 2)
                                ) as ByteArray?
                            } catch (e: SQLException) {
                                // A database error is recorded and treated as a cache miss instead
                                // of failing the load.
                                ActivityAndErrorUtils.recordException(e)
                                null
                            }
                            // An empty array counts as a miss, as does a payload BitmapFactory
                            // cannot decode, whether it returns null or throws
                            // IllegalArgumentException.
                            val cachedIcon = bytes?.takeIf { it.isNotEmpty() }?.let { payload ->
                                val decoded = try {
                                    BitmapFactory.decodeByteArray(payload, 0, payload.size, null)
                                } catch (e: IllegalArgumentException) {
                                    null
                                }
                                decoded?.let { IconLoaderResult(it) }
                            }
                            if (cachedIcon != null) {
                                // A cache hit returns at once, without suspending and without
                                // launching FadeInJob.
                                return cachedIcon
                            }
                        }

                        val startupShot = (imageSource.config as IconConfig).currentOptions()
                        val posterLayer = IconShape.defaultShape()
                        // Saved into primary so the state-1 resume can still reach the scope for
                        // the FadeInJob launch.
                        primary = scope
                        state = 1
                        // On a miss or bypass the loader runs on Dispatchers.IO with the current
                        // options, the default shape and the bypass flag; its result comes back
                        // either directly or through the state-1 resume.
                        iconResult = Suspensions.withContext(
                            Dispatchers.IO,
                            ImageLoaderBlock(
                                imageSource,
                                appItem,
                                startupShot,
                                posterLayer,
                                fadeOut,
                                null
                            ),
                            this,
                        )
                        if (iconResult === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        ResultChecker.throwOnFailure(result)
                        // On resume the loader's value arrives as the result passed to
                        // invokeSuspend.
                        iconResult = result
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The loader may yield null, which is returned as is with no follow-up job.
                val animPayload = iconResult as IconLoaderResult?
                if (animPayload != null && !bypassCache) {
                    // Only an icon loaded after the cache was consulted and missed starts
                    // FadeInJob in the caller's scope; the scope must be non-null on this path
                    // because of the !! dereference.
                    scope!!.launch(block = FadeInJob(animPayload, imageSource, appItem, null, 0))
                }
                return animPayload
            }
            else -> {
                val swipeHost = tertiary as View
                val labelView = primary as TextView
                val iconView = secondary as ImageView
                when (state) {
                    0 -> {
                        ResultChecker.throwOnFailure(result)
                        // fadeOut false means fade in: all three views start animating to full
                        // opacity over 300 ms, and the host animator is returned without waiting
                        // for any of them to end.
                        if (!fadeOut) {
                            iconView.visibility = View.VISIBLE
                            val labelDuration = 300L.toDuration(durationUnit)
                            AnimatorUtils.setDuration(labelView.animate().alpha(1.0f), labelDuration)
                                .setInterpolator(Interpolators.FADE_IN)

                            val iconDuration = 300L.toDuration(durationUnit)
                            AnimatorUtils.setDuration(iconView.animate().alpha(1.0f), iconDuration)
                                .setInterpolator(Interpolators.FADE_IN)

                            val hostDuration = 300L.toDuration(durationUnit)
                            return AnimatorUtils.setDuration(swipeHost.animate().alpha(1.0f), hostDuration)
                                .setInterpolator(Interpolators.FADE_IN)
                        }
                        // A fade-out waits one second first; state 1 records that the delay was
                        // issued, so the resume goes straight to the fade.
                        val pause = 1.toDuration(DurationUnit.SECONDS)
                        state = 1
                        if (Suspensions.delay(pause, this) === suspended) return suspended
                    }

                    1 -> ResultChecker.throwOnFailure(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Label, icon and host fade to zero over 250 ms in parallel; only the icon is set
                // GONE when its fade ends, and the host animator is returned without being
                // awaited.
                val labelDuration = 250L.toDuration(durationUnit)
                AnimatorUtils.setDuration(labelView.animate().alpha(0.0f), labelDuration)
                    .setInterpolator(Interpolators.FADE_OUT)

                val iconDuration = 250L.toDuration(durationUnit)
                AnimatorUtils.setDuration(iconView.animate().alpha(0.0f), iconDuration)
                    .setInterpolator(Interpolators.FADE_OUT)
                    .withEndAction {
                        iconView.visibility = View.GONE
                    }

                val hostDuration = 250L.toDuration(durationUnit)
                return AnimatorUtils.setDuration(swipeHost.animate().alpha(0.0f), hostDuration)
                    .setInterpolator(Interpolators.FADE_OUT)
            }
        }
    }

    /**
     * Builds the per-run copy with the same four slots in the same places, plus the invoke value
     * where the kind uses it.
     */
    override fun create(
        completion: Continuation<Any?>?,
        value: Any?,
    ): Continuation<Any?> {
        return when (kind) {
            // Kind 0 ignores value and keeps the template's showAppearance flag.
            0 -> ViewFadeCoroutine(
                primary as FadeTarget,
                tertiary as View,
                fadeOut,
                secondary as View,
                completion,
            )
            1 -> {
                val copy = ViewFadeCoroutine(
                    fadeOut,
                    tertiary as ImageSource,
                    secondary as AppItem,
                    completion,
                )
                // For kind 1 the invoke value, the scope, goes into primary, where
                // invokeSuspend reads it.
                copy.primary = value
                copy
            }
            else -> {
                val copy = ViewFadeCoroutine(
                    primary as TextView,
                    secondary as ImageView,
                    tertiary as View,
                    completion,
                )
                copy.fadeOut = value as Boolean
                copy
            }
        }
    }
}
