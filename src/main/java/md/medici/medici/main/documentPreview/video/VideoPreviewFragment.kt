/*
 * Plays a video file inside DocumentPreviewActivity using BetterVideoPlayer. newInstance packs the
 * file's FileMeta and optional VideoPreviewOptions into the fragment arguments. initView reads
 * them back to set autoplay and the start position, and it sets the source only on a fresh
 * creation. Hiding the player controls switches the activity to fullscreen, and playback pauses
 * whenever the fragment pauses.
 */
package md.medici.medici.main.documentPreview.video

import android.os.Bundle
import com.halilibo.bvpkotlin.BetterVideoPlayer
import md.medici.files.FileMeta
import md.medici.medici.MediciFragment
import md.medici.medici.binding.FragmentVideoPreviewBinding
import md.medici.medici.main.documentPreview.DocumentPreviewActivity
import md.medici.medici.main.documentPreview.VideoPreviewOptions

class VideoPreviewFragment :
    MediciFragment<FragmentVideoPreviewBinding, VideoPreviewViewModel>(
        VideoPreviewViewModel::class.java,
        FragmentVideoPreviewBinding::inflate
    ) {
    /**
     * The cast throws a ClassCastException if the fragment is hosted by any other activity.
     */
    private val previewActivity: DocumentPreviewActivity get() = activity as DocumentPreviewActivity

    override fun initView() {
        previewActivity.setTransparentToolbar()

        binding.player.setCallback(object : VideoPlayerCallback() {
            override fun onToggleControls(player: BetterVideoPlayer, isShowing: Boolean) {
                // The flag is inverted: when the controls disappear the activity goes fullscreen,
                // and when they reappear it leaves fullscreen.
                previewActivity.showFullscreen(!isShowing)
            }
        })

        @Suppress("DEPRECATION")
        arguments?.getSerializable(ARG_PREVIEW_OPTIONS)?.let {
            (it as? VideoPreviewOptions)?.let {
                binding.player.setAutoPlay(it.autoPlay)
                it.playPosition?.let {
                    binding.player.setInitialPosition(it.toInt())
                }
            }
        }

        @Suppress("DEPRECATION")
        arguments?.getParcelable<FileMeta>(ARG_META)?.let { meta ->
            // The source is only set on first creation, not when restoring from saved state
            if (savedInstanceState == null) {
                binding.player.setSource(meta.uri)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing here stops playback when the fragment leaves the foreground.
        binding.player.pause()
    }

    companion object {
        private const val ARG_META = "ARG_META"
        private const val ARG_PREVIEW_OPTIONS = "ARG_PREVIEW_OPTIONS"
        fun newInstance(fileMeta: FileMeta, previewOptions: VideoPreviewOptions? = null): VideoPreviewFragment {
            val bundle = Bundle()
            bundle.putParcelable(ARG_META, fileMeta)
            // When options are omitted, no key is written, and initView then leaves autoplay and
            // the start position untouched.
            if (previewOptions != null) {
                bundle.putSerializable(ARG_PREVIEW_OPTIONS, previewOptions)
            }
            val fragment = VideoPreviewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
