/*
 * Shows an alert-dialog picker offering take photo or choose from gallery, then passes the chosen
 * option through a permission composer and a media composer to yield file metadata.
 */
package md.medici.medici.picker

import com.medici.R
import io.reactivex.Observable
import md.medici.files.FileMeta
import md.medici.medici.MediciActivity

class MediaPicker(private val activity: MediciActivity<*, *>) {
    fun pickMedia(title: String = activity.getString(R.string.profile_picture)): Observable<FileMeta> = AlertDialogPicker(activity)
        .show(
            title = title,
            message = null,
            values = *arrayOf(
                PickerOption.TakePhoto(),
                PickerOption.ChooseFromGallery()
            )
        )
        .compose(MediaSourcePermissionComposer(activity))
        .compose(MediaPickerComposer(activity))
}
