package md.medici.camera

/**
 * Passes the player's progress (position and duration in milliseconds) to the confirmation
 * overlay.
 */
internal class VideoProgressCallback(
    private val callback: VideoConfirmationCallback
) : com.halilibo.bvpkotlin.VideoProgressCallback {

    override fun onProgressUpdate(position: Int, duration: Int) {
        callback.onProgress(position, duration)
    }
}
