/*
 * Runs one of two coroutine bodies, picked by which constructor built the object. The first
 * constructor feeds a looping slideshow: it fetches the sponsored apps once, then for each app in
 * turn loads the icon, fades the name and icon in, holds them, and fades them out. The second
 * constructor feeds a one-shot check under the gate's mutex that either runs the action or reports
 * the stale error. Fields belonging to the other mode stay uninitialized.
 */
package app.core

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds

/**
 * Coroutine body with two modes.
 * The slideshow mode cycles through the sponsored apps in order,
 * cross-fading their icons while displaying the app names.
 * The guarded mode runs an action under the gate's lock while the request is still current.
 */
class SlideshowCoroutine : suspend (CoroutineScope) -> Unit {

    /**
     * 0 selects the slideshow and 1 the guarded run; only the constructors set it, and reading
     * another mode's lateinit fields would throw UninitializedPropertyAccessException.
     */
    private val mode: Int

    private lateinit var appNameView: TextView
    private lateinit var appIconView: ImageView
    private lateinit var adRepository: AdRepository
    private lateinit var iconLoader: AppIconLoader
    private lateinit var iconCache: Map<String, Drawable>

    private lateinit var gate: RequestGate
    private lateinit var request: PendingRequest
    private lateinit var action: RequestAction
    private lateinit var staleError: IllegalStateException

    constructor(
        appNameView: TextView,
        appIconView: ImageView,
        adRepository: AdRepository,
        iconLoader: AppIconLoader,
        iconCache: Map<String, Drawable>
    ) {
        mode = 0
        this.appNameView = appNameView
        this.appIconView = appIconView
        this.adRepository = adRepository
        this.iconLoader = iconLoader
        this.iconCache = iconCache
    }

    constructor(
        gate: RequestGate,
        request: PendingRequest,
        action: RequestAction,
        staleError: IllegalStateException
    ) {
        mode = 1
        this.gate = gate
        this.request = request
        this.action = action
        this.staleError = staleError
    }

    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 0) {
            // After the fetch, execution resumes on the caller's context, which must be one that
            // may touch the views below.
            val apps = withContext(Dispatchers.Default) { adRepository.getSponsoredApps() }
            // Returning on an empty list also keeps the modulo below from dividing by zero.
            if (apps.isEmpty()) return

            var index = 0
            while (true) {
                // Wraps around the list: with 3 apps, index 3 shows apps[0] again.
                val app = apps[index % apps.size]

                // The icon loads in the background while the slide is still hidden
                val iconLoading = scope.async(Dispatchers.IO) {
                    loadIconWithFallback(adRepository, iconLoader, iconCache, app)
                }

                // The icon load overlaps this wait, so await only blocks for any load time beyond
                // 600 ms.
                delay(600)
                val icon = iconLoading.await()

                appNameView.text = app.name
                appIconView.setImageDrawable(icon)
                index++

                appIconView.animate().alpha(1f).withDuration(300.milliseconds)
                    .setInterpolator(MotionInterpolators.enter)
                appNameView.animate().alpha(1f).withDuration(300.milliseconds)
                    .setInterpolator(MotionInterpolators.enter)

                // Fade-ins are not awaited, so this hold starts with them; one cycle takes about
                // 600 + 1200 + 250 ms plus any extra icon wait.
                delay(1200)

                appIconView.animate().alpha(0f).withDuration(250L.milliseconds)
                    .setInterpolator(MotionInterpolators.exit)
                // Only the name fade is awaited, and the icon fade runs beside it; the loop has no
                // exit and ends only when the coroutine is cancelled.
                appNameView.animate().alpha(0f).withDuration(250L.milliseconds)
                    .setInterpolator(MotionInterpolators.exit)
                    .awaitEnd()
            }
        } else {
            // The action runs while the lock is held, so other holders of gate.mutex wait until it
            // returns.
            gate.mutex.withLock {
                // A differing generation marks the request stale.
                if (request.generation != gate.generation) {
                    reportError(staleError)
                } else {
                    action.run()
                }
            }
        }
    }
}
