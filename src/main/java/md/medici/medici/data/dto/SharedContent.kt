/*
 * Parcelable carrier for optional text and file metadata, written and restored by Parcelize across
 * Android components.
 */
package md.medici.medici.data.dto

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import md.medici.files.FileMeta

@Parcelize
class SharedContent(
    val text: String? = null,
    val files: Array<FileMeta> = emptyArray()
) : Parcelable {
    /**
     * Computed on each read and kept out of the parcel; true for non-empty text or at least one
     * file.
     */
    @IgnoredOnParcel
    val hasContent: Boolean
        get() = !text.isNullOrEmpty() || files.isNotEmpty()
}
