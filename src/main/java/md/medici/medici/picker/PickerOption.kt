/*
 * Fixed media-source choices for the pickers, each a text-and-icon row with no view id, a
 * string-resource title and a drawable icon.
 */
package md.medici.medici.picker

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import com.medici.R
import md.medici.medici.utils.Title

sealed class PickerOption(@IdRes override val id: Int?,
                          override val title: Title,
                          @DrawableRes override val iconResId: Int
) : SimpleTextIconModel(id, title, iconResId) {
    class TakePhoto : PickerOption(
        id = null,
        title = Title.ResourceText(R.string.take_photo),
        iconResId = R.drawable.ic_camera
    )

    class RecordVideo : PickerOption(
        id = null,
        title = Title.ResourceText(R.string.record_video),
        iconResId = R.drawable.ic_video
    )

    class ChooseFromGallery : PickerOption(
        id = null,
        title = Title.ResourceText(R.string.choose_from_gallery),
        iconResId = R.drawable.ic_gallery
    )

    /**
     * With clickable false, bindContent marks the row non-clickable and sets no click listener, so
     * onClick is never called from the row view itself.
     */
    override val clickable: Boolean = false
    override val enabled: Boolean = true
}
