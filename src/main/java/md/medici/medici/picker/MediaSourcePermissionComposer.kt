/*
 * Requests the runtime permissions each PickerOption needs and passes the option on only when they
 * are granted.
 */
package md.medici.medici.picker

import android.Manifest
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import md.medici.medici.MediciActivity

class MediaSourcePermissionComposer(private val activity: MediciActivity<*, *>) :
    ObservableTransformer<PickerOption, PickerOption> {

    override fun apply(upstream: Observable<PickerOption>): Observable<PickerOption> {
        // A photo needs CAMERA, a video adds RECORD_AUDIO, and the gallery needs
        // WRITE_EXTERNAL_STORAGE. A false result is filtered out, so a denied option disappears
        // instead of raising an error.
        return upstream.flatMap { source ->
            when (source) {
                is PickerOption.TakePhoto -> activity.requestPermissions(Manifest.permission.CAMERA)
                is PickerOption.RecordVideo -> activity.requestPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
                is PickerOption.ChooseFromGallery -> activity.requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }.filter { it }.map { source }
        }
    }
}
