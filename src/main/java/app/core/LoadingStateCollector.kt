package app.core

import android.view.View
import com.google.android.material.slider.Slider
import dralalio.launcher.ui.LoadingAnimationView
import kotlin.coroutines.Continuation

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
