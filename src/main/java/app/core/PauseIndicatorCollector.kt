package app.core

import android.view.View
import android.widget.ImageView
import kotlin.coroutines.Continuation

/** The pause indicator shows while a loaded video is paused. */
class PauseIndicatorCollector(val pauseIndicator: ImageView, completion: Continuation<*>?, kind: Int) :
    suspend (Any?, Any?) -> Unit {
    override suspend fun invoke(state: Any?, playing: Any?) {
        pauseIndicator.visibility = if (state is PlayingState && playing == false) View.VISIBLE else View.GONE
    }
}
