package md.medici.medici.main.documentPreview.video

import com.halilibo.bvpkotlin.BetterVideoPlayer
import com.halilibo.bvpkotlin.h_2

/**
 * Empty implementations of every h_2 method, so a subclass overrides only the ones it uses.
 */
open class VideoPlayerCallback :
    h_2 {
    override fun a(percent: Int) {

    }

    override fun b(player: BetterVideoPlayer, e: Exception) {

    }

    override fun c(player: BetterVideoPlayer) {

    }

    override fun d(player: BetterVideoPlayer) {

    }

    override fun e(player: BetterVideoPlayer) {

    }

    override fun f(player: BetterVideoPlayer) {

    }

    override fun g(player: BetterVideoPlayer) {

    }

    override fun h(player: BetterVideoPlayer, isShowing: Boolean) {

    }

    override fun i(player: BetterVideoPlayer) {

    }
}
