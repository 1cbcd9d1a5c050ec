/*
 * Runs an endless coin-flip animation on an image view. Each call adds one to a flip counter
 * stored in shared preferences. It builds a face showing that count and a face showing the tinted
 * app icon, then turns the view around its X axis in quarter turns until the scope stops being
 * active. Each quarter turn is a suspended animator, so the turns run one after another. The scope
 * is checked only between full passes.
 */
package app.core

import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.edit
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.random.Random
import kotlin.random.asJavaRandom

private const val KEY_COIN_FLIP_COUNT = "dralalio.launcher.key.COIN_FLIP_COUNT"

internal class CoinFlipAnimator(
    private val preferences: SharedPreferences,
    private val tint: Int,
    private val coinMetrics: CoinMetrics,
    private val coinView: ImageView
) {
    suspend fun run(scope: CoroutineScope) {
        // A missing key reads as 0, so the first run shows 1. The new value is saved before
        // drawing.
        val coinFlipCount = preferences.getInt(KEY_COIN_FLIP_COUNT, 0) + 1
        preferences.edit { putInt(KEY_COIN_FLIP_COUNT, coinFlipCount) }
        val digitDrawable = CoinDrawables.create(CoinStyle, coinFlipCount.toString(), ColorPair2(tint, 0), coinMetrics, 20)
        val defaultDrawable = AppIconDrawable(coinView.context, R.drawable.ic_ip_app_dralalio_launcher).apply {
            setTint(tint)
        }
        // The first face is chosen at random. endFace is always the other one, told apart by
        // identity.
        val startFace = if (Random.Default.asJavaRandom().nextBoolean()) digitDrawable else defaultDrawable
        val endFace = if (startFace === defaultDrawable) digitDrawable else defaultDrawable
        val speedRange = 80L
        // nextLong excludes its upper bound, so each quarter turn lasts 40 to 119 ms.
        val speed = speedRange + Random.Default.nextLong(-speedRange / 2, speedRange / 2)
        // Each pass is four quarter turns: out to 90°, then back in from -90°, done twice. The
        // first outward turn gets startFace and the second gets endFace.
        while (scope.isActive) {
            // The coroutine stays suspended until the listener holding cont resumes it or the
            // coroutine is cancelled.
            suspendCancellableCoroutine<Unit> { cont ->
                val animator = ObjectAnimator.ofFloat(coinView, View.ROTATION_X, 0f, 90f).apply {
                    interpolator = LinearInterpolator()
                    duration = speed
                    addListener(FaceSwapListener(cont, coinView, startFace, 0))
                }
                animator.start()
                // When the coroutine is cancelled, this stops the running animator so it doesn't
                // keep turning the view.
                cont.invokeOnCancellation { animator.cancel() }
            }
            suspendCancellableCoroutine<Unit> { cont ->
                val animator = ObjectAnimator.ofFloat(coinView, View.ROTATION_X, -90f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = speed
                    addListener(FlipEndListener(cont, 1))
                }
                animator.start()
                cont.invokeOnCancellation { animator.cancel() }
            }
            suspendCancellableCoroutine<Unit> { cont ->
                val animator = ObjectAnimator.ofFloat(coinView, View.ROTATION_X, 0f, 90f).apply {
                    interpolator = LinearInterpolator()
                    duration = speed
                    addListener(FaceSwapListener(cont, coinView, endFace, 1))
                }
                animator.start()
                cont.invokeOnCancellation { animator.cancel() }
            }
            suspendCancellableCoroutine<Unit> { cont ->
                val animator = ObjectAnimator.ofFloat(coinView, View.ROTATION_X, -90f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = speed
                    addListener(FlipEndListener(cont, 2))
                }
                animator.start()
                cont.invokeOnCancellation { animator.cancel() }
            }
        }
    }
}
