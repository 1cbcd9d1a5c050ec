package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** At the end of a quarter turn the coin shows the given face, then the flip goes on. */
class FaceSwapListener(
    private val cont: CancellableContinuation<Unit>,
    private val view: ImageView,
    private val face: Drawable,
    private val leg: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.setImageDrawable(face)
        if (cont.isActive) cont.resume(Unit)
    }
}
