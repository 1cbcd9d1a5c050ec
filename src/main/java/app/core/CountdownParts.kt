package app.core

import android.widget.TextView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Something that becomes ready once; await resumes the continuation then. */
interface ReadinessSignal {
    fun await(continuation: Any?): Any?
}

/** Takes values one at a time; send resumes the continuation when the value is taken. */
interface ValueSink {
    fun send(value: Any?, continuation: Any?): Any?
}

class TimestampEvent(@JvmField val time: Long)

class TimestampEventWrapper(@JvmField val event: TimestampEvent)

/** One calendar entry; allDay is non-zero for an all-day entry. */
class EventEntry(@JvmField val title: String, @JvmField val begin: Long, @JvmField val allDay: Int)

/** The calendar events shown, and when to load them again. */
open class CalendarEventsModel(@JvmField val loader: (Long, Long) -> List<EventEntry>) {
    @JvmField var events: List<EventEntry> = emptyList()
    @JvmField var nextUpdateMillis = 0L
    @JvmField var loadedAt = 0L

    open fun onEventsLoaded(now: Long) {
        loadedAt = now
    }
}

/** Loads the model's events between start and end. */
class LoadEventsTask(
    private val model: CalendarEventsModel,
    private val start: Long,
    private val end: Long,
    private val completion: Continuation<Any?>?,
) : suspend () -> List<EventEntry> {
    override suspend fun invoke(): List<EventEntry> = model.loader(start, end)
}

object IoDispatcher {
    @JvmField val instance: CoroutineDispatcher = Dispatchers.IO
}

object ContextSwitch {
    /** Runs the block on the dispatcher; the continuation gets its result. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runWith(dispatcher: CoroutineDispatcher, block: suspend () -> Any?, continuation: Any?): Any? {
        val run: suspend () -> Any? = { withContext(dispatcher) { block() } }
        return (run as (Continuation<Any?>) -> Any?).invoke(continuation as Continuation<Any?>)
    }
}

object CalendarUtils {
    @JvmStatic
    fun resetTime(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }
}

/** The pro offer's view: the countdown text. */
class OfferViewHolder(@JvmField val countdownView: TextView)

enum class DurationScale(@JvmField val unit: TimeUnit) {
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS),
}

/** Durations as milliseconds; Long.MAX_VALUE is infinite. */
object DurationMath {
    @JvmStatic fun plus(a: Long, b: Long): Long = if (a == Long.MAX_VALUE || b == Long.MAX_VALUE) Long.MAX_VALUE else a + b

    @JvmStatic fun minus(a: Long, b: Long): Long = if (a == Long.MAX_VALUE) a else a - b

    @JvmStatic fun isPositive(d: Long): Boolean = d > 0

    @JvmStatic fun isInfinite(d: Long): Boolean = d == Long.MAX_VALUE

    @JvmStatic fun inWholeUnits(d: Long, scale: DurationScale): Long = scale.unit.convert(d, TimeUnit.MILLISECONDS)

    @JvmStatic fun minutesPart(d: Long): Int = if (isInfinite(d)) 0 else (TimeUnit.MILLISECONDS.toMinutes(d) % 60).toInt()

    @JvmStatic fun secondsPart(d: Long): Int = if (isInfinite(d)) 0 else (TimeUnit.MILLISECONDS.toSeconds(d) % 60).toInt()
}

/** Where an animated offset goes. */
fun interface AnimationTarget {
    fun setOffset(offset: Float)
}

/** Gives the offset to animate to for a time. */
fun interface OffsetSource {
    fun offsetFor(time: Long): Float
}

interface AnimationScope

/** Hands each animation frame's value to the target (kind 7). */
class FrameUpdateCallback(
    private val target: AnimationTarget?,
    private val source: OffsetSource,
    private val scope: AnimationScope?,
    private val kind: Int,
) {
    fun onFrame(value: Float) {
        target?.setOffset(value)
    }
}

class CallbackAdapter(private val kind: Int, @JvmField val callback: FrameUpdateCallback)

/** A spring's damping and stiffness. */
class SpringSpec(@JvmField val damping: Float, @JvmField val stiffness: Float)

object AnimationSpecs {
    @JvmStatic
    fun springSpec(visibility: Any?, mask: Int): SpringSpec = SpringSpec(1f, 1500f)
}

/** An animated value as a vector of floats. */
class ValueVector(@JvmField val value: Float) {
    fun newInstance(): ValueVector = ValueVector(0f)
}

class FloatConverter {
    @JvmField val toVector = java.util.function.Function<Float, Any?> { ValueVector(it) }
}

object FloatConverters {
    @JvmField val floatConverter = FloatConverter()
}

class TargetAnimation(
    @JvmField val spec: SpringSpec,
    @JvmField val converter: FloatConverter,
    @JvmField val from: Float,
    @JvmField val to: Float,
    @JvmField val velocity: ValueVector,
)

class AnimationStateHolder(
    @JvmField val converter: FloatConverter,
    @JvmField var value: Float,
    @JvmField val velocity: ValueVector,
    private val mask: Int,
)

object AnimationRunner {
    /** Settles the animation: the state and the frame callback get the target value. */
    @JvmStatic
    fun run(state: AnimationStateHolder, animation: TargetAnimation, startTime: Long, callback: CallbackAdapter, continuation: Any?): Any? {
        state.value = animation.to
        callback.callback.onFrame(animation.to)
        return Unit
    }
}
