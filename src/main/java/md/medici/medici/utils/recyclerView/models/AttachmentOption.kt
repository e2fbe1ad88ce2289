/*
 * Sealed set of attachment choices. Each subclass fixes its icon, color and title resources and
 * keeps the defaults of alpha 1 and enabled true. The getters expose these values to whatever
 * renders the option.
 */
package md.medici.medici.utils.recyclerView.models

import com.medici.R

sealed class AttachmentOption(
    private val iconRes: Int,
    private val colorRes: Int,
    private val titleRes: Int,
    private val alpha: Float = 1f,
    private val enabled: Boolean = true
) {
    class FileOption : AttachmentOption(R.drawable.ic_file, R.color.blue_dark, R.string.file)
    class GalleryOption : AttachmentOption(R.drawable.ic_gallery, R.color.turquoise, R.string.gallery)
    class CameraOption : AttachmentOption(R.drawable.ic_camera, R.color.violet, R.string.camera)

    fun getIconRes() = iconRes

    fun getColorRes() = colorRes

    fun getTitleRes() = titleRes

    fun getAlpha() = alpha

    fun isEnabled() = enabled

}
