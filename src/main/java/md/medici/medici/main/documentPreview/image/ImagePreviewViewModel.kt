/*
 * Holds the file an image preview shows; its fragment sets it before loading.
 */
package md.medici.medici.main.documentPreview.image

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import md.medici.files.FileMeta

class ImagePreviewViewModel @Inject constructor() : ViewModel() {

    lateinit var fileMeta: FileMeta
}
