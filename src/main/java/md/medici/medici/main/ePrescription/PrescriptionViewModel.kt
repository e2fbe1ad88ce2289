/*
 * Holds the selected prescription photo and the send button state shared with
 * PrescriptionActivity. selectedPhotoFile starts as an empty Optional, and listenToBitmap maps
 * each emission to a 300x300 thumbnail.
 */
package md.medici.medici.main.ePrescription

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Optional
import javax.inject.Inject
import md.medici.files.FileMeta
import md.medici.files.ImageUtils
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.extensions.mapNullable
import md.medici.medici.utils.rx.RxActivityIndicator

class PrescriptionViewModel @Inject constructor(val context: Context) : ViewModel() {

    val activityIndicator = RxActivityIndicator()

    val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.send, false)

    val selectedPhotoFile = BehaviorSubject.createDefault(Optional.empty<FileMeta>())

    fun listenToBitmap(): Observable<Optional<Bitmap>> = selectedPhotoFile.map { opt ->
        opt.mapNullable {
            // A new thumbnail is decoded on every emission, on the emitting thread, because no
            // scheduler is applied; each subscriber triggers its own decode.
            ImageUtils.generateImageThumbnail(context, it.uri, Size(300, 300))
        }
    }
}
