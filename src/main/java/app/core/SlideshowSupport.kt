package app.core

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.ViewPropertyAnimator
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.resume
import kotlin.time.Duration

/** Requests run under [mutex] only while their generation is still this gate's [generation]. */
class RequestGate(val mutex: Mutex = Mutex(), @Volatile var generation: Int = 0)

/** The installed app's icon, else the cached one, else null. */
fun loadIconWithFallback(
    adRepository: AdRepository,
    iconLoader: AppIconLoader,
    iconCache: Map<String, Drawable>,
    app: SponsoredApp,
): Drawable? = iconLoader.load(app.packageName) ?: iconCache[app.packageName]

fun reportError(error: Throwable) {
    Log.e("Launcher", "error", error)
}

fun ViewPropertyAnimator.withDuration(duration: Duration): ViewPropertyAnimator =
    setDuration(duration.inWholeMilliseconds)

/** Suspends until the animation ends (cancelling the coroutine cancels the animation). */
suspend fun ViewPropertyAnimator.awaitEnd() = suspendCancellableCoroutine<Unit> { cont ->
    cont.invokeOnCancellation { cancel() }
    withEndAction { if (cont.isActive) cont.resume(Unit) }
}
