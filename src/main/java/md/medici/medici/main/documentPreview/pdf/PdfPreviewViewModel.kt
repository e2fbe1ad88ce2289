/*
 * Keeps the previewed file's metadata; reading it before assignment throws.
 */
package md.medici.medici.main.documentPreview.pdf

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import md.medici.files.FileMeta

class PdfPreviewViewModel @Inject constructor() : ViewModel() {

    lateinit var fileMeta: FileMeta
}
