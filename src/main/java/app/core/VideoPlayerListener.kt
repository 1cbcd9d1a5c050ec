package app.core

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import dralalio.launcher.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Shows the video once its first frame is drawn, and the error views when playback fails. */
class VideoPlayerListener(private val holder: VideoPlayerViewHolder) : Player.Listener {
    override fun onRenderedFirstFrame() {
        holder.visibility.value = ReplyVisibility.VISIBLE
        MainScope().launch { holder.hideLoading() }
    }

    override fun onPlayerError(error: PlaybackException) {
        holder.visibility.value = ReplyVisibility.HIDDEN
        MainScope().launch { holder.hideLoading() }
        holder.showError(R.drawable.ic_video_error, error.message)
    }
}
