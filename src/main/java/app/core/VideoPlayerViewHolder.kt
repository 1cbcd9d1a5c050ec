/*
 * Builds and drives one looping DASH video tile: it finds its views in rootView, creates an
 * ExoPlayer that plays the given media item on the surface, and runs the tile's fade, reveal and
 * error animations. Setup happens in init, which then launches one coroutine on scope that fades
 * the tile out with showVideo and afterwards plays a circular reveal with revealContent. The
 * outline provider on videoContainer is shared state between these two: showVideo sets a
 * ClipOutlineProvider, and revealContent swaps in a CornerOutlineProvider and does nothing while
 * one is already set. Inside this class, hideLoading and showError are never called; they only
 * change alpha.
 */
package app.core

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource
import dralalio.launcher.R
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class VideoPlayerViewHolder(
    val host: PlayerHost,
    val rootView: View,
    scope: CoroutineScope,
    mediaItem: MediaItem,
    prefetch: Boolean,
    bottomRightIconResId: Int?,
    dataConfig: DataConfig,
    val viewModel: PlayerViewModel,
    val playerCallbacks: PlayerCallbacks,
    providers: Providers,
    settings: AppSettings,
) {
    val context: Context = rootView.context

    val videoContainer: View = rootView.findViewById(R.id.video_container)
    val surfaceView: SurfaceView = rootView.findViewById(R.id.surface_view)
    /**
     * The Lottie animation is set and configured at construction; hideLoading later fades it out
     * and cancels it.
     */
    val loadingAnimation: LottieAnimationView = rootView.findViewById<LottieAnimationView>(R.id.animation_view).apply {
        setAnimation(R.raw.loading_animation)
        configureAnimationView(this)
    }

    /**
     * Bound only when prefetch is true; otherwise null, and every later use goes through ?. and is
     * skipped. The play icon is tinted white before being wrapped in a shadow drawable.
     */
    val centeredImageView: ImageView? = if (prefetch) {
        rootView.findViewById<ImageView>(R.id.centered_image_view).apply {
            val centeredImageIcon = context.getDrawable(R.drawable.play_circled_bold)
            tintDrawable(Color.WHITE, centeredImageIcon)
            setImageDrawable(
                ShadowDrawable.create(centeredImageIcon, context, 1f, context.getColor(R.color.shadow_light))
            )
        }
    } else {
        null
    }

    /**
     * Null when no icon resource is passed, which skips its fade in showVideo and revealContent.
     */
    val bottomRightImageView: ImageView? = bottomRightIconResId?.let {
        rootView.findViewById<ImageView>(R.id.bottom_right_image_view).apply {
            val bottomRightImageIcon = context.getDrawable(it)
            setImageDrawable(bottomRightImageIcon)
        }
    }

    val errorImageView: ImageView = rootView.findViewById(R.id.error_image_view)
    val errorTitleView: TextView = rootView.findViewById(R.id.error_title_text_view)
    val errorContentView: TextView = rootView.findViewById(R.id.error_content_text_view)

    /**
     * Starts HIDDEN and, within this class, is set to VISIBLE only when video loading is deferred.
     */
    val visibility: MutableStateFlow<ReplyVisibility> = MutableStateFlow(ReplyVisibility.HIDDEN)

    val player: ExoPlayer

    init {
        val listener = VideoPlayerListener(this)
        videoContainer.outlineProvider = ClipOutlineProvider(0)
        videoContainer.clipToOutline = true
        videoContainer.alpha = 1f

        val dataSourceFactory = dataConfig.dataSourceFactory
        val factory = DashMediaSource.Factory(dataSourceFactory)
        val deferLoading = (settings as AppSettingsImpl).deferVideoLoading

        // The DASH factory built from dataConfig makes the player load the item as a DASH source,
        // and REPEAT_MODE_ALL keeps it looping.
        player = ExoPlayer.Builder(context, factory).build().apply {
            setVideoSurfaceView(surfaceView)
            addListener(listener)
            setMediaItem(mediaItem)
            setRepeatMode(Player.REPEAT_MODE_ALL)
            // The player is only prepared right away when loading is not deferred
            if (!deferLoading) {
                prepare()
            }
        }
        // In deferred mode the player stays unprepared here, yet visibility is already set to
        // VISIBLE.
        if (deferLoading) {
            visibility.value = ReplyVisibility.VISIBLE
        }
        // These run in one coroutine, so revealContent starts only after showVideo has finished.
        scope.launch {
            showVideo()
            revealContent()
        }
    }

    suspend fun revealContent() {
        // After the first reveal the container holds a CornerOutlineProvider, so a second call
        // returns until showVideo resets the outline.
        if (videoContainer.outlineProvider is CornerOutlineProvider) {
            return
        }

        // Circular reveal from the center of the surface
        val animator: Animator = createCircularReveal(
            surfaceView,
            (surfaceView.width / 2f + surfaceView.x).toInt(),
            (surfaceView.height / 2f + surfaceView.y).toInt(),
        )
        animator.interpolator = Interpolators.reveal
        animator.duration = 500.milliseconds.inWholeMilliseconds
        animator.start()

        // The corner outline replaces the zero clip 10 ms after the 500 ms reveal has started.
        delay(10L)
        videoContainer.outlineProvider = CornerOutlineProvider(
            cornerRadius = rootView.resources.getDimension(R.dimen.corner_radius_default),
        )

        // The delays run one after another, so the centered icon starts fading in about 210 ms
        // after the reveal starts, and the bottom-right icon about 710 ms after it when both views
        // exist.
        centeredImageView?.apply {
            delay(200.milliseconds)
            setDuration(centeredImageView.animate().apply {
                alpha(1f)
            }, 300L.milliseconds)
                .apply {
                    interpolator = Interpolators.enter
                }
        }

        bottomRightImageView?.apply {
            delay(500.milliseconds)
            setDuration(bottomRightImageView.animate().apply {
                alpha(1f)
            }, 1000L.milliseconds)
                .apply {
                    interpolator = Interpolators.enter
                }
        }
    }

    /**
     * Sets the error image and message, with a null message clearing the text, then fades the
     * image, title and content in together over 300 ms; the title text is not changed here.
     */
    fun showError(
        @DrawableRes drawableRes: Int,
        message: String?,
    ) {
        val drawable = context.getDrawable(drawableRes)
        errorImageView.setImageDrawable(drawable)
        errorContentView.text = message

        // Make the error stuff visible
        setDuration(errorImageView.animate().apply {
            alpha(1f)
        }, 300L.milliseconds)
            .apply {
                interpolator = Interpolators.enter
            }
        setDuration(errorTitleView.animate().apply {
            alpha(1f)
        }, 300L.milliseconds)
            .apply {
                interpolator = Interpolators.enter
            }
        setDuration(errorContentView.animate().apply {
            alpha(1f)
        }, 300L.milliseconds)
            .apply {
                interpolator = Interpolators.enter
            }
    }

    /**
     * Suspends until the 250 ms fade-out ends, then stops Lottie playback so the hidden animation
     * does not keep running.
     */
    suspend fun hideLoading() {
        val animator =
            setDuration(
                loadingAnimation.animate().apply {
                    alpha(0f)
                },
                250L.milliseconds
            ).apply {
                interpolator = Interpolators.exit
            }
        await(animator)
        loadingAnimation.cancelAnimation()
    }

    /**
     * The two icon fades are started without waiting; only the container fade is awaited, so the
     * function returns after about 250 ms.
     */
    suspend fun showVideo() {
        centeredImageView?.apply {
            setDuration(
                centeredImageView.animate().apply {
                    alpha(0f)
                },
                250L.milliseconds
            ).apply {
                interpolator = Interpolators.exit
            }
        }

        bottomRightImageView?.apply {
            setDuration(
                bottomRightImageView.animate().apply {
                    alpha(0f)
                },
                250L.milliseconds
            ).apply {
                interpolator = Interpolators.exit
            }
        }

        val animator =
            setDuration(
                videoContainer.animate().apply {
                    alpha(0f)
                },
                250L.milliseconds
            ).apply {
                interpolator = Interpolators.exit
            }
        await(animator)
        // Resetting the outline lets a later revealContent run again, and restoring alpha to 1
        // makes the container visible before the reveal clips it.
        videoContainer.outlineProvider = ClipOutlineProvider(0)
        videoContainer.clipToOutline = true
        videoContainer.alpha = 1f
    }
}
