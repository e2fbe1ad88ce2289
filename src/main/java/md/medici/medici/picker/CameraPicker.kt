/*
 * Captures a photo or video with CameraActivity once permissions are granted and emits a content
 * URI for the resulting file.
 */
package md.medici.medici.picker

import androidx.core.content.FileProvider
import androidx.core.net.toFile
import io.reactivex.Observable
import md.medici.camera.CameraActivity
import md.medici.files.FileMeta
import md.medici.medici.MediciActivity

class CameraPicker(private val activity: MediciActivity<*, *>) {

    fun captureMedia(imageOnly: Boolean = false): Observable<FileMeta> {
        // The option only chooses which permissions are requested. If they are denied, the option
        // is filtered out, so no camera starts and nothing is emitted.
        return Observable.just(if (imageOnly) PickerOption.TakePhoto() else PickerOption.RecordVideo())
            .compose(MediaSourcePermissionComposer(activity))
            .map { CameraActivity.createIntent(activity, imageOnly) }
            .flatMap { activity.activityResult.start(it).toObservable() }
            .filter { it.isOk() }
            .flatMap {
                val file = it.data.data?.toFile()
                if (file != null) {
                    // Wraps the file with the FileProvider authority so the URI can be shared with
                    // other apps.
                    val uri = FileProvider.getUriForFile(activity, "com.medici.provider", file)
                    Observable.just(FileMeta(uri))
                } else {
                    Observable.empty<FileMeta>()
                }
            }
    }
}
