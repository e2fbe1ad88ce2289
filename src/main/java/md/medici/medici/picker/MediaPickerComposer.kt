/*
 * Turns each PickerOption into the media it names, emitted as FileMeta: a camera photo, a video
 * from the system recorder, or an image from the file chooser. Because flatMap is used, several
 * upstream options can run at once and their results may interleave. Every result then passes
 * through espressoDelay before it reaches subscribers.
 */
package md.medici.medici.picker

import android.content.Intent
import android.provider.MediaStore
import com.medici.R
import com.petarmarijanovic.rxactivityresult.RxActivityResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import md.medici.files.FileMeta
import md.medici.medici.MediciActivity
import md.medici.medici.utils.AppException
import md.medici.medici.utils.FilesChooser

class MediaPickerComposer(private val activity: MediciActivity<*, *>) :
    ObservableTransformer<PickerOption, FileMeta> {


    private fun filesObservable(vararg mimeTypes: String): Observable<FileMeta> {
        return FilesChooser(activity).show(false, *mimeTypes)
    }

    private fun imageObservable(): Observable<FileMeta> {
        return FilesChooser(activity).showImages(false)
    }

    private fun photoObservable(): Observable<FileMeta> {
        return CameraPicker(activity).captureMedia(true)
    }

    private fun videoObservable(): Observable<FileMeta> {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        // If no installed app can handle video capture, the stream fails with a LocalError
        // carrying the no_video_recorder text instead of starting.
        if (intent.resolveActivity(activity.packageManager) == null) {
            val message = activity.getString(R.string.no_video_recorder)
            return Observable.error(AppException.LocalError(message))
        }
        return RxActivityResult(activity).start(intent)
            .toObservable()
            .filter { it.isOk() && it.data?.data != null }
            .map { FileMeta(it.data.data!!) }
    }

    override fun apply(upstream: Observable<PickerOption>): ObservableSource<FileMeta> {
        return upstream
            .flatMap {
                when (it) {
                    is PickerOption.TakePhoto -> photoObservable()
                    is PickerOption.RecordVideo -> videoObservable()
                    is PickerOption.ChooseFromGallery -> imageObservable()
                }
            }
            .flatMap { it.espressoDelay() }
    }
}
