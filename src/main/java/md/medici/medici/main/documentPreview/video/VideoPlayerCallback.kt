/*
 * Supplies a VideoCallback whose handlers all do nothing, so a listener such as the one in
 * VideoPreviewFragment can react to just one player event.
 */
package md.medici.medici.main.documentPreview.video

import com.halilibo.bvpkotlin.BetterVideoPlayer
import com.halilibo.bvpkotlin.VideoCallback

/**
 * Empty implementations of every VideoCallback method, so a subclass overrides only the ones it uses.
 */
open class VideoPlayerCallback :
    VideoCallback {
    override fun onBuffering(percent: Int) {

    }

    /**
     * The base ignores the exception, so a subclass that must react to a playback failure has to
     * override this.
     */
    override fun onError(player: BetterVideoPlayer, e: Exception) {

    }

    override fun onCompletion(player: BetterVideoPlayer) {

    }

    override fun onPaused(player: BetterVideoPlayer) {

    }

    override fun onPrepared(player: BetterVideoPlayer) {

    }

    override fun onPreparing(player: BetterVideoPlayer) {

    }

    override fun onStarted(player: BetterVideoPlayer) {

    }

    override fun onToggleControls(player: BetterVideoPlayer, isShowing: Boolean) {

    }

    override fun onReleased(player: BetterVideoPlayer) {

    }
}
