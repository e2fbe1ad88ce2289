/*
 * Wraps each bitmap in a page view model and layout, keeping the input order as the adapter's
 * items.
 */
package md.medici.medici.main.documentPreview.pdf

import android.graphics.Bitmap
import md.medici.medici.utils.recyclerView.AdapterModel

class PdfPageAdapterModel(
        images: List<Bitmap>
) : AdapterModel<PdfPageLayout> {

    override val items: Array<PdfPageLayout> = images.map { PdfPageLayout(PdfPageViewModel(it)) }.toTypedArray()
}
