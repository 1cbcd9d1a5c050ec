package app.core

import android.database.SQLException
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.CeJriVhgMtnIXYwrV1iLWgnYJ
import app.core.DdPuvusndWJ65QUYE492a
import app.core.KJrMfbmw6hBW3qqdIr
import app.core.MTnRddJSaA
import app.core.MoOWGLnKaESRO7cu
import app.core.NyV5SkFQw5MhrBgQuTByKd8
import app.core.SCIJfkqdgg
import app.core.VBnKc7qyB8L64Ey7nr
import app.core.a6X8F9Ayx24bDgKyE16FKH62hkA
import app.core.nkh6bjsLTic66vQzWyDbaHB3avh
import app.core.oEYTtleEug5956AxXz5Bx3aEyRXBW
import app.core.tS5Li2VbkY3nbr67g
import app.core.zPFf4ZyH6JgzMs35lRFcdPw
import dralalio.launcher.icon.IconShape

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
    completion: VBnKc7qyB8L64Ey7nr<*>?,
) : KJrMfbmw6hBW3qqdIr(2, completion), CeJriVhgMtnIXYwrV1iLWgnYJ<Any?, Any?, Any?> {
    /**
     * Resume label for the current body; 0 means not started yet, and any value a body does not
     * handle throws.
     */
    @JvmField
    var state = 0

    /**
     * The fade direction starts false here and is set per call from the Boolean passed to invoke,
     * see SP7jyCVxso.
     */
    constructor(
        labelView: TextView,
        iconView: ImageView,
        swipeHost: View,
        completion: VBnKc7qyB8L64Ey7nr<*>?,
    ) : this(
        2,
        labelView,
        iconView,
        swipeHost,
        false,
        completion
    )

    /**
     * showAppearance lands in fadeOut and decides whether appearanceView is shown after
     * activeHost.
     */
    constructor(
        fadeTarget: FadeTarget,
        activeHost: View,
        showAppearance: Boolean,
        appearanceView: View,
        completion: VBnKc7qyB8L64Ey7nr<*>?,
    ) : this(
        0,
        fadeTarget,
        appearanceView,
        activeHost,
        showAppearance,
        completion
    )

    /**
     * bypassCache lands in fadeOut; the receiving scope is filled into primary per call.
     */
    constructor(
        bypassCache: Boolean,
        imageSource: ImageSource,
        appItem: AppItem,
        completion: VBnKc7qyB8L64Ey7nr<*>?,
    ) : this(
        1,
        null,
        appItem,
        imageSource,
        bypassCache,
        completion
    )

    override fun LW9d4SfS4lSy4y(value: Any?, completion: Any?): Any? {
        val unit = nkh6bjsLTic66vQzWyDbaHB3avh.gw3FvUMElt
        return when (kind) {
            0 -> {
                val scope = value as SCIJfkqdgg?
                (SP7jyCVxso(completion as VBnKc7qyB8L64Ey7nr<*>, scope) as ViewFadeCoroutine)
                    .O9YaMuhLhHGbzLF4eG7VtCw0y2h3(unit)
            }
            1 -> {
                val scope = value as SCIJfkqdgg?
                (SP7jyCVxso(completion as VBnKc7qyB8L64Ey7nr<*>, scope) as ViewFadeCoroutine)
                    .O9YaMuhLhHGbzLF4eG7VtCw0y2h3(unit)
            }
            else -> {
                // Kind 2 is invoked with a Boolean fade-out flag rather than a scope.
                val flag = value as Boolean
                (SP7jyCVxso(completion as VBnKc7qyB8L64Ey7nr<*>, flag) as ViewFadeCoroutine)
                    .O9YaMuhLhHGbzLF4eG7VtCw0y2h3(unit)
            }
        }
    }

    override fun O9YaMuhLhHGbzLF4eG7VtCw0y2h3(result: Any?): Any? {
        val durationUnit = NyV5SkFQw5MhrBgQuTByKd8.MILLISECONDS
        val suspended = DdPuvusndWJ65QUYE492a.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val appearanceView = secondary as View
                val activeHost = tertiary as View
                val fadeTarget = primary as FadeTarget
                val resumedAt = state
                when (resumedAt) {
                    0 -> {
                        oEYTtleEug5956AxXz5Bx3aEyRXBW.IaclNxffLQXgZjXCb09SF(result)
                        val primaryView = fadeTarget.primaryView
                        val fadeInDuration = zPFf4ZyH6JgzMs35lRFcdPw.cW2I9ytoXZYbOcT96ulC(300L, durationUnit)
                        val animator = AnimatorUtils.setDuration(
                            primaryView.animate().alpha(1.0f),
                            fadeInDuration
                        ).setInterpolator(Interpolators.FADE_IN)
                        // The label is set before awaiting, so a resume continues with the 200 ms
                        // pause rather than repeating the fade-in.
                        state = 1
                        if (AnimatorUtils.awaitEnd(animator, this) === suspended) return suspended
                    }

                    // These states only pass the resumed result through; the resumedAt checks
                    // below skip the steps already done.
                    1, 2, 3 -> oEYTtleEug5956AxXz5Bx3aEyRXBW.IaclNxffLQXgZjXCb09SF(result)

                    4 -> {
                        oEYTtleEug5956AxXz5Bx3aEyRXBW.IaclNxffLQXgZjXCb09SF(result)
                        fadeTarget.fadeOutAll()
                        // Resuming at 4 means appearanceView has finished, so only fadeOutAll is
                        // left.
                        return nkh6bjsLTic66vQzWyDbaHB3avh.gw3FvUMElt
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Resumed states skip the steps that already ran before suspending.
                if (resumedAt <= 1) {
                    val pause = zPFf4ZyH6JgzMs35lRFcdPw.LW9d4SfS4lSy4y(200, durationUnit)
                    state = 2
                    if (MTnRddJSaA.LxTRI0bgsZoPWwhcJSP2g0(pause, this) === suspended) return suspended
                }
                if (resumedAt <= 2) {
                    activeHost.visibility = View.VISIBLE
                    state = 3
                    if (fadeTarget.fadeOut(activeHost, this) === suspended) return suspended
                }
                // Runs on a first pass or any resume before state 4; a resume at 3 lands here
                // after the activeHost step.
                if (fadeOut) {
                    appearanceView.visibility = View.VISIBLE
                    state = 4
                    if (fadeTarget.fadeOut(appearanceView, this) === suspended) return suspended
                }
                fadeTarget.fadeOutAll()
                return nkh6bjsLTic66vQzWyDbaHB3avh.gw3FvUMElt
            }
            1 -> {
                val appItem = secondary as AppItem
                val imageSource = tertiary as ImageSource
                val bypassCache = fadeOut
                val scope = primary as SCIJfkqdgg?
                val iconResult: Any?
                when (state) {
                    0 -> {
                        oEYTtleEug5956AxXz5Bx3aEyRXBW.IaclNxffLQXgZjXCb09SF(result)
                        // With bypassCache the stored bytes are never read and the loader always
                        // runs.
                        if (!bypassCache) {
                            val bytes = try {
                                val dao = imageSource.dao
                                val itemId = appItem.key.id
                                a6X8F9Ayx24bDgKyE16FKH62hkA.IaclNxffLQXgZjXCb09SF(
                                    dao.db,
                                    true,
                                    false,
                                    DaoQuery(itemId, 2)
                                ) as ByteArray?
                            } catch (e: SQLException) {
                                // A failed query is recorded and treated as a cache miss.
                                ActivityAndErrorUtils.recordException(e)
                                null
                            }
                            // An empty blob counts as a miss; bytes that fail to decode also fall
                            // through to the loader.
                            val cachedIcon = bytes?.takeIf { it.isNotEmpty() }?.let { payload ->
                                val decoded = try {
                                    BitmapFactory.decodeByteArray(payload, 0, payload.size, null)
                                } catch (e: IllegalArgumentException) {
                                    null
                                }
                                decoded?.let { IconLoaderResult(it) }
                            }
                            if (cachedIcon != null) {
                                // A cached icon returns at once, without the loader or the
                                // FadeInJob.
                                return cachedIcon
                            }
                        }

                        val startupShot = (imageSource.config as IconConfig).currentOptions()
                        val posterLayer = IconShape.current()
                        // The scope is kept in primary across the suspension, because state 1
                        // reads it back from there.
                        primary = scope
                        state = 1
                        iconResult = tS5Li2VbkY3nbr67g.QQ75JBBAUIqBhF3QSVVQMMVp(
                            MoOWGLnKaESRO7cu.gw3FvUMElt,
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
                        // When the loader suspends, the icon arrives later as result in state 1.
                        if (iconResult === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        oEYTtleEug5956AxXz5Bx3aEyRXBW.IaclNxffLQXgZjXCb09SF(result)
                        iconResult = result
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The loader may yield null, which is returned unchanged.
                val animPayload = iconResult as IconLoaderResult?
                if (animPayload != null && !bypassCache) {
                    // The fade-in job is launched in the caller's scope only for a freshly loaded
                    // icon when the cache is in use.
                    tS5Li2VbkY3nbr67g.LxTRI0bgsZoPWwhcJSP2g0(
                        scope,
                        null,
                        0,
                        FadeInJob(animPayload, imageSource, appItem, null, 0),
                        3
                    )
                }
                return animPayload
            }
            else -> {
                val swipeHost = tertiary as View
                val labelView = primary as TextView
                val iconView = secondary as ImageView
                when (state) {
                    0 -> {
                        oEYTtleEug5956AxXz5Bx3aEyRXBW.IaclNxffLQXgZjXCb09SF(result)
                        // Fading in never suspends; state stays 0 and the swipeHost animator is
                        // returned.
                        if (!fadeOut) {
                            // The icon is made visible first, so its alpha animation can be seen.
                            iconView.visibility = View.VISIBLE
                            val labelDuration = zPFf4ZyH6JgzMs35lRFcdPw.cW2I9ytoXZYbOcT96ulC(300L, durationUnit)
                            AnimatorUtils.setDuration(labelView.animate().alpha(1.0f), labelDuration)
                                .setInterpolator(Interpolators.FADE_IN)

                            val iconDuration = zPFf4ZyH6JgzMs35lRFcdPw.cW2I9ytoXZYbOcT96ulC(300L, durationUnit)
                            AnimatorUtils.setDuration(iconView.animate().alpha(1.0f), iconDuration)
                                .setInterpolator(Interpolators.FADE_IN)

                            val hostDuration = zPFf4ZyH6JgzMs35lRFcdPw.cW2I9ytoXZYbOcT96ulC(300L, durationUnit)
                            return AnimatorUtils.setDuration(swipeHost.animate().alpha(1.0f), hostDuration)
                                .setInterpolator(Interpolators.FADE_IN)
                        }
                        // When fading out, there is a one-second wait before the 250 ms fade
                        // starts.
                        val pause = zPFf4ZyH6JgzMs35lRFcdPw.LW9d4SfS4lSy4y(1, NyV5SkFQw5MhrBgQuTByKd8.SECONDS)
                        state = 1
                        if (MTnRddJSaA.LxTRI0bgsZoPWwhcJSP2g0(pause, this) === suspended) return suspended
                    }

                    1 -> oEYTtleEug5956AxXz5Bx3aEyRXBW.IaclNxffLQXgZjXCb09SF(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val labelDuration = zPFf4ZyH6JgzMs35lRFcdPw.cW2I9ytoXZYbOcT96ulC(250L, durationUnit)
                AnimatorUtils.setDuration(labelView.animate().alpha(0.0f), labelDuration)
                    .setInterpolator(Interpolators.FADE_OUT)

                val iconDuration = zPFf4ZyH6JgzMs35lRFcdPw.cW2I9ytoXZYbOcT96ulC(250L, durationUnit)
                AnimatorUtils.setDuration(iconView.animate().alpha(0.0f), iconDuration)
                    .setInterpolator(Interpolators.FADE_OUT)
                    .withEndAction {
                        // The icon is hidden only when its fade ends, and GONE also frees its
                        // layout space.
                        iconView.visibility = View.GONE
                    }

                val hostDuration = zPFf4ZyH6JgzMs35lRFcdPw.cW2I9ytoXZYbOcT96ulC(250L, durationUnit)
                return AnimatorUtils.setDuration(swipeHost.animate().alpha(0.0f), hostDuration)
                    .setInterpolator(Interpolators.FADE_OUT)
            }
        }
    }

    /**
     * Each invoke builds a fresh instance, so the state machine and the stored fields of one run
     * never leak into another.
     */
    override fun SP7jyCVxso(
        completion: VBnKc7qyB8L64Ey7nr<*>,
        value: Any?,
    ): VBnKc7qyB8L64Ey7nr<*> {
        return when (kind) {
            // Kind 0 ignores the passed value; all of its inputs come from the fields.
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
                // O9YaMuhLhHGbzLF4eG7VtCw0y2h3 reads it.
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
                // For kind 2 the invoke value picks the direction: false fades in, true waits and
                // fades out.
                copy.fadeOut = value as Boolean
                copy
            }
        }
    }
}
