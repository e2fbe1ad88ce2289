/*
 * Holds one page bitmap and, when bound, puts it into the item's imageView.
 */
package md.medici.medici.main.documentPreview.pdf

import android.graphics.Bitmap
import md.medici.medici.binding.PdfPageBinding
import md.medici.medici.utils.recyclerView.ViewBinder

class PdfPageViewModel(val bitmap: Bitmap) : ViewBinder<PdfPageBinding> {

    override fun bind(binding: PdfPageBinding) {
        binding.imageView.setImageBitmap(bitmap)
    }
}
