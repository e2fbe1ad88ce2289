/*
 * Video preview settings: whether to start playing, and an optional start position.
 */
package md.medici.medici.main.documentPreview

data class VideoPreviewOptions(
        val autoPlay: Boolean,
        val playPosition: Long?
) : PreviewOptions
