package md.medici.camera

import md.medici.camera.binding.LayoutVideoConfirmBinding

/**
 * Shows the state of the player on the video confirmation overlay: the play button is selected
 * while playing, and the times and the progress level follow the playback position.
 */
internal class VideoConfirmationCallback(
    private val activity: CameraActivity,
    private val binding: LayoutVideoConfirmBinding
) {

    fun onPlayingChanged(isPlaying: Boolean) {
        binding.videoPlayButton.isSelected = isPlaying
    }

    /**
     * Position and duration are in milliseconds. The container's background level runs from 0 to
     * 10000, so halfway through a clip it is 5000.
     */
    fun onProgress(position: Int, duration: Int) {
        binding.playbackTime.text = activity.formatTime(position.toLong())
        binding.durationTime.text = activity.formatTime(duration.toLong())
        if (duration > 0) {
            binding.progressBarContainer.background?.level = (position.toLong() * 10000 / duration).toInt()
        }
    }
}
