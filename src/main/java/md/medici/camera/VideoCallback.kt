package md.medici.camera

import com.halilibo.bvpkotlin.BetterVideoPlayer
import md.medici.camera.binding.LayoutVideoConfirmBinding

/**
 * Passes the player's events to the confirmation overlay. A player that failed can no longer be
 * played, so its play button is disabled.
 */
internal class VideoCallback(
    private val callback: VideoConfirmationCallback,
    private val binding: LayoutVideoConfirmBinding
) : com.halilibo.bvpkotlin.VideoCallback {

    override fun onStarted(player: BetterVideoPlayer) {
        callback.onPlayingChanged(true)
    }

    override fun onPaused(player: BetterVideoPlayer) {
        callback.onPlayingChanged(false)
    }

    override fun onPreparing(player: BetterVideoPlayer) = Unit

    /**
     * Shows the clip's length before playback starts.
     */
    override fun onPrepared(player: BetterVideoPlayer) {
        callback.onProgress(0, player.duration)
    }

    override fun onBuffering(percent: Int) = Unit

    override fun onError(player: BetterVideoPlayer, e: Exception) {
        callback.onPlayingChanged(false)
        binding.videoPlayButton.isEnabled = false
    }

    /**
     * At the end the overlay shows the start again, ready to replay.
     */
    override fun onCompletion(player: BetterVideoPlayer) {
        callback.onPlayingChanged(false)
        callback.onProgress(0, player.duration)
    }

    override fun onToggleControls(player: BetterVideoPlayer, isShowing: Boolean) = Unit

    override fun onReleased(player: BetterVideoPlayer) {
        callback.onPlayingChanged(false)
    }
}
