package app.core

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.slider.Slider
import dralalio.launcher.ui.LoadingAnimationView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

// Flow wrappers and collectors of the changelog video screen (FullScreenVideoFragment).

/** A read-only view of a state flow. */
class ReadOnlyState(source: StateFlow<Any?>) : StateFlow<Any?> by source

/** A read-only view of an event flow. */
class ReadOnlyEvents(source: SharedFlow<Any?>) : SharedFlow<Any?> by source

/** The upstream flow with the action run on each value. */
class OnEachFlow(upstream: Flow<Any?>, action: suspend (Any?) -> Unit, kind: Int) :
    Flow<Any?> by upstream.onEach(action)

/** Runs the transform on the latest values of both flows. */
class CombinedFlow(first: Flow<Any?>, second: Flow<Any?>, transform: suspend (Any?, Any?) -> Unit, kind: Int) :
    Flow<Unit> by combine(first, second, transform)

/** transformLatest: a new upstream value cancels the transform still running for the previous one. */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class TransformedFlow(
    transform: suspend FlowCollector<Any?>.(Any?) -> Unit,
    source: Flow<Any?>,
    overflow: BufferOverflow,
    capacity: Int,
    kind: Int,
) : Flow<Any?> by source.transformLatest(transform).buffer(capacity, overflow)

object FlowOperators {
    @JvmStatic
    fun transformLatest(source: Flow<Any?>, transform: suspend FlowCollector<Any?>.(Any?) -> Unit): TransformedFlow =
        TransformedFlow(transform, source, BufferOverflow.SUSPEND, -2, 1)
}

object FlowLauncher {
    @JvmStatic
    fun launch(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)
}

/** Shows the loading animation while the video loads; the slider works once it has loaded. */
class LoadingStateCollector(
    val fragment: FullScreenVideoFragment,
    val loadingView: LoadingAnimationView,
    val slider: Slider,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) {
        loadingView.visibility = if (state is LoadingState) View.VISIBLE else View.GONE
        slider.isEnabled = state is PlayingState || state is EndedState
    }
}

/** Keeps the fragment's snapshot of the player state current on each player event. */
class PlayerEventCollector(val fragment: FullScreenVideoFragment, completion: Continuation<*>?, kind: Int) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        val player = fragment.player ?: return
        fragment.playerState = player.playerState.value as PlayerState
    }
}

/** The pause indicator shows while a loaded video is paused. */
class PauseIndicatorCollector(val pauseIndicator: ImageView, completion: Continuation<*>?, kind: Int) :
    suspend (Any?, Any?) -> Unit {
    override suspend fun invoke(state: Any?, playing: Any?) {
        pauseIndicator.visibility = if (state is PlayingState && playing == false) View.VISIBLE else View.GONE
    }
}

/** The slider spans the video's duration in milliseconds. */
class SliderRangeCollector(
    val fragment: FullScreenVideoFragment,
    val slider: Slider,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(duration: Any?) {
        val ms = (duration as Long).toFloat()
        if (ms > 0f) {
            slider.valueFrom = 0f
            slider.valueTo = ms
            slider.value = slider.value.coerceIn(0f, ms)
        }
    }
}

/** While playing, the controls fade out after a delay; paused, they show. */
class ControlsVisibilityCollector(
    val titleText: TextView,
    val closeButton: ImageView,
    val scrimTop: View,
    completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, playing: Any?) {
        if (playing == true) {
            delay(CONTROLS_HIDE_DELAY_MS)
            for (view in arrayOf(titleText, closeButton, scrimTop)) view.animate().alpha(0f)
        } else {
            for (view in arrayOf(titleText, closeButton, scrimTop)) view.animate().alpha(1f)
        }
    }

    companion object {
        const val CONTROLS_HIDE_DELAY_MS = 1500L
    }
}

/** Emits the playback position while the video plays. */
class ProgressTicker(val fragment: FullScreenVideoFragment, completion: Continuation<*>?) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, playing: Any?) {
        val engine = fragment.player?.engine ?: return
        while (playing == true) {
            collector.emit(engine.positionMs)
            delay(TICK_MS)
        }
    }

    companion object {
        const val TICK_MS = 250L
    }
}

/** Moves the slider to the playback position, unless the user is dragging it. */
class SliderProgressCollector(val slider: Slider, completion: Continuation<*>?, kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(position: Any?) {
        if (slider.tag == SliderTouchHandler.DRAGGING) return
        slider.value = (position as Long).toFloat().coerceIn(slider.valueFrom, slider.valueTo)
    }
}
