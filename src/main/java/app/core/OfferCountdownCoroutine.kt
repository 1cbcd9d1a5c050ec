/*
 * A suspend lambda with four behaviours selected by caseId, run through invoke, which calls create
 * to build a fresh copy and then invokeSuspend on that copy. invokeSuspend is a resumable state
 * machine: label records where to continue after a suspension, and savedState, receiver and
 * timeMillis carry values across it. Case 0 awaits a readiness signal, then sends a timestamp
 * event and its wrapper to a sink. Case 1 loads two days of calendar events on the IO dispatcher
 * and schedules the next refresh. Case 2 rewrites an offer countdown text every second until the
 * deadline passes, and any other case runs a spring animation toward an offset.
 */
package app.core

import android.content.Context
import dralalio.launcher.R
import java.text.DecimalFormat
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The two-argument lambda (scope, completion) is what invoke implements; caseId fixes both how the
 * arguments are cast and which branch of invokeSuspend runs.
 */
class OfferCountdownCoroutine(
        receiver: Any?,
        timeMillis: Long,
        capturedArg: Any?,
        continuation: Continuation<Any?>?,
        caseId: Int
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Holds the value needed after a resume: the event wrapper in case 0, the Calendar in case 1,
     * the DecimalFormat in case 2, and the animation scope in case 3.
     */
    @JvmField
    var savedState: Any? = null
    /**
     * 0 means a fresh start, and each suspension point sets a higher value before calling out. Any
     * value a branch does not expect ends in the resume-before-invoke error.
     */
    @JvmField
    var label: Int = 0
    @JvmField
    val capturedArg: Any?
    @JvmField
    var timeMillis: Long = 0L
    @JvmField
    var receiver: Any? = null
    @JvmField
    val caseId: Int

    init {
        this.caseId = caseId
        this.receiver = receiver
        this.timeMillis = timeMillis
        this.capturedArg = capturedArg
    }

    constructor(model: CalendarEventsModel?, continuation: Continuation<Any?>?) :
            this(null, 0L, model, continuation, 1)

    constructor(timeMillis: Long, viewHolder: OfferViewHolder?, contextHolder: ContextHolder?, continuation: Continuation<Any?>?) :
            this(viewHolder, timeMillis, contextHolder, continuation, 2)

    /**
     * Cases 0 to 2 take a TaskScope and every other case an AnimationScope. Because create always
     * returns a new instance, each invocation starts at label 0 instead of reusing this object's
     * state.
     */
    override operator fun invoke(scopeArg: Any?, completion: Any?): Any? {
        when (caseId) {
            0, 1, 2 -> {
                val scope = scopeArg as TaskScope?
                return (create(completion as Continuation<Any?>?, scope) as OfferCountdownCoroutine)
                        .invokeSuspend(Unit)
            }
            else -> {
                val scope = scopeArg as AnimationScope?
                return (create(completion as Continuation<Any?>?, scope) as OfferCountdownCoroutine)
                        .invokeSuspend(Unit)
            }
        }
    }

    /**
     * Each case rebuilds from the same arguments it was given. Only case 3 keeps the scope value,
     * storing it in savedState, where invokeSuspend later reads it as the AnimationScope.
     */
    override fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val continuation1: Continuation<Any?>
        when (caseId) {
            0 -> continuation1 = OfferCountdownCoroutine(receiver as ReadinessSignal?, timeMillis,
                    capturedArg as ValueSink?, continuation, 0)
            1 -> continuation1 = OfferCountdownCoroutine(capturedArg as CalendarEventsModel?, continuation)
            2 -> continuation1 = OfferCountdownCoroutine(timeMillis, receiver as OfferViewHolder?,
                    capturedArg as ContextHolder?, continuation)
            else -> {
                val copy = OfferCountdownCoroutine(receiver as OffsetSource?, timeMillis,
                        capturedArg as AnimationTarget?, continuation, 3)
                copy.savedState = value
                continuation1 = copy
            }
        }
        return continuation1
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseId) {
            0 -> {
                val sink = capturedArg as ValueSink
                val wrapper: TimestampEventWrapper
                when (label) {
                    // Label 0 and label 1 share this branch. On a resume at label 1, the await is
                    // skipped and execution goes straight to building and sending the event.
                    0, 1 -> {
                        Check.ensure(result)
                        if (label == 0) {
                            val signal = receiver as ReadinessSignal
                            label = 1
                            if (signal.await(this) === suspended) {
                                return suspended
                            }
                        }
                        val event = TimestampEvent(timeMillis)
                        wrapper = TimestampEventWrapper(event)
                        // The wrapper is saved before send may suspend, so that a resume at label
                        // 2 can still send it.
                        savedState = wrapper
                        label = 2
                        if (sink.send(event, this) === suspended) {
                            return suspended
                        }
                    }
                    2 -> {
                        wrapper = savedState as TimestampEventWrapper
                        Check.ensure(result)
                    }
                    3 -> {
                        Check.ensure(result)
                        return Unit
                    }
                    else -> {
                        Check.check("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // savedState is cleared before the last send, and label 3 means a later resume
                // only has to return Unit.
                savedState = null
                label = 3
                if (sink.send(wrapper, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            1 -> {
                val model = capturedArg as CalendarEventsModel
                val target: CalendarEventsModel
                val calendar: Calendar
                val now: Long
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        Check.check("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On a resume, this restores the start time, model and calendar saved before
                    // the switch to the IO dispatcher. The result is the loaded list.
                    now = timeMillis
                    target = receiver as CalendarEventsModel
                    calendar = savedState as Calendar
                    Check.ensure(result)
                    loaded = result
                } else {
                    Check.ensure(result)
                    calendar = Calendar.getInstance()
                    now = calendar.timeInMillis
                    // This moves the window end two days past now. For example, a load at Monday
                    // 12:00 queries events up to Wednesday 12:00.
                    calendar.add(Calendar.DATE, 2)
                    val end = calendar.timeInMillis
                    val query = LoadEventsTask(model, now, end, null)
                    savedState = calendar
                    // These are stored before suspending because the resume path reads them back
                    // from the fields.
                    receiver = model
                    timeMillis = now
                    label = 1
                    loaded = ContextSwitch.runWith(IoDispatcher.instance, query, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                    target = model
                }
                @Suppress("UNCHECKED_CAST")
                target.events = loaded as List<EventEntry>
                // refresh again after four hours at the latest
                model.nextUpdateMillis = 14400000L + now
                if (model.events.any { it.allDay != 0 }) {
                    // all-day entries change at midnight, so refresh no later than the start of the next day
                    calendar.timeInMillis = now
                    CalendarUtils.resetTime(calendar)
                    calendar.add(Calendar.DATE, 1)
                    val nextDay = calendar.timeInMillis
                    val nextUpdate = model.nextUpdateMillis
                    // The earlier of the two times wins. For example, at 22:00 the four-hour
                    // refresh would fall at 02:00, but midnight comes sooner and is chosen. At
                    // 09:00, 13:00 comes before midnight and is kept.
                    model.nextUpdateMillis = if (nextDay > nextUpdate) nextUpdate else nextDay
                }
                model.onEventsLoaded(now)
                return Unit
            }
            2 -> {
                val context = (capturedArg as ContextHolder).value
                val numberFormat: DecimalFormat
                if (label != 0) {
                    if (label != 1) {
                        Check.check("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    numberFormat = savedState as DecimalFormat
                    Check.ensure(result)
                } else {
                    Check.ensure(result)
                    // The pattern pads to two digits, so 5 minutes prints as 05.
                    numberFormat = DecimalFormat("00")
                }
                var delayDuration: Long
                do {
                    // A past deadline is clamped to zero, so the countdown never shows a negative
                    // time.
                    var l: Long = timeMillis - System.currentTimeMillis()
                    if (l < 0L) l = 0L
                    val remaining = Durations.fromLong(l, DurationScale.MILLISECONDS)
                    // round the remaining time up to whole minutes
                    val rounded = DurationMath.minus(
                            DurationMath.plus(remaining, Durations.fromInt(1, DurationScale.MINUTES)),
                            Durations.fromInt(1, DurationScale.MILLISECONDS))
                    // Adding one minute and subtracting 1 ms rounds up to whole minutes. With
                    // 61,000 ms left, 61,000 + 60,000 − 1 = 120,999, which is 2 minutes. With 0 ms
                    // left, the result is 59,999 ms, which is 0 minutes.
                    val s = formatCountdown(context, numberFormat, rounded)
                    (receiver as OfferViewHolder).countdownView.text = context.getString(R.string.purchase_pro_offer_ends_in, s)
                    // The text is written before this check, so the final 00:00 appears before the
                    // loop stops.
                    if (!DurationMath.isPositive(remaining)) {
                        return Unit
                    }
                    delayDuration = Durations.fromInt(1, DurationScale.SECONDS)
                    savedState = numberFormat
                    label = 1
                } while (DelayUtils.delay(delayDuration, this) !== suspended)
                return suspended
            }
            else -> {
                val source = receiver as OffsetSource
                if (label != 0) {
                    if (label != 1) {
                        Check.check("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Check.ensure(result)
                } else {
                    Check.ensure(result)
                    val scope = savedState as AnimationScope?
                    val offset = source.offsetFor(timeMillis)
                    val target = capturedArg as AnimationTarget?
                    val onFrame = FrameUpdateCallback(target, source, scope, 7)
                    label = 1
                    val spec = AnimationSpecs.springSpec(null, 7)
                    val from: Float = 0.0f
                    val to: Float = offset
                    val velocity: Float = 0.0f
                    val converter = FloatConverters.floatConverter
                    val toVector = converter.toVector
                    // The starting velocity is the zero velocity converted to a vector. If that
                    // yields null, a new instance is taken from the start value's vector.
                    val velocityVector = toVector.apply(velocity) as ValueVector?
                            ?: (toVector.apply(from) as ValueVector).newInstance()
                    val animation = TargetAnimation(spec, converter, from, to, velocityVector)
                    val outcome = AnimationRunner.run(AnimationStateHolder(converter, from, velocityVector, 56),
                            animation, Long.MIN_VALUE, CallbackAdapter(5, onFrame), this)
                    // If the animation finishes without suspending, Unit is returned at once.
                    // Otherwise, the resume at label 1 also ends with Unit.
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }

    /**
     * With more than 3 whole days left, the result is the plural day text formatted with the day
     * count, a space, and then hours within the day and minutes. Otherwise it is total hours and
     * minutes, so 2 days 3 hours 7 minutes prints as 51:07.
     */
    private fun formatCountdown(context: Context, format: DecimalFormat, duration: Long): String {
        val days: Long = DurationMath.inWholeUnits(duration, DurationScale.DAYS)
        // An infinite duration gets 0 hours instead of a remainder computed from it.
        val hours: Int = if (DurationMath.isInfinite(duration)) 0
                else (DurationMath.inWholeUnits(duration, DurationScale.HOURS) % 24L).toInt()
        val minutes: Int = DurationMath.minutesPart(duration)
        DurationMath.secondsPart(duration)
        return if (days > 3L) {
            val string = context.resources.getQuantityString(R.plurals.duration_days_shortest, days.toInt())
            StringConcat.concat(String.format(string, days), " ", format.format(hours), ":", format.format(minutes))
        } else {
            format.format(DurationMath.inWholeUnits(duration, DurationScale.HOURS)) + ":" + format.format(minutes)
        }
    }
}
