package md.medici.medici.main.documentPreview.pdf

import android.graphics.Bitmap
import md.medici.medici.databinding.ItemPdfPageBinding
import md.medici.medici.utils.recyclerView.ViewBinder

class PdfPageViewModel(val bitmap: Bitmap) : ViewBinder<ItemPdfPageBinding> {

    /**
     * Only displays the given bitmap; it is not scaled or released here.
     */
    override fun bind(binding: ItemPdfPageBinding) {
        binding.imageView.setImageBitmap(bitmap)
    }
}
