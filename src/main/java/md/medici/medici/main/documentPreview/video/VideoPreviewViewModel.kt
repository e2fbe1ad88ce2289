/*
 * Holds no state; it gives the fragment's base class a view model type.
 */
package md.medici.medici.main.documentPreview.video

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class VideoPreviewViewModel @Inject constructor() : ViewModel()
