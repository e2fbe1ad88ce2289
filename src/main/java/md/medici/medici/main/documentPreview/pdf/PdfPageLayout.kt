/*
 * Ties a page view model to the item_pdf_page layout and supplies the factory that inflates its
 * binding, where the layout id picks which inflater lambda is returned.
 */
package md.medici.medici.main.documentPreview.pdf

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.medici.R
import md.medici.medici.binding.PdfPageBinding
import md.medici.medici.utils.recyclerView.LayoutIdProvider
import md.medici.medici.utils.recyclerView.ViewModelHolder

class PdfPageLayout(
        override val viewModel: PdfPageViewModel
) : LayoutIdProvider, ViewModelHolder {

    override val layoutId: Int = R.layout.item_pdf_page

    companion object {

        /**
         * Returns a lambda instead of inflating now; any id other than item_pdf_page throws at
         * lookup time, before any inflation happens.
         */
        fun inflate(layoutId: Int): (layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> ViewBinding =
                when (layoutId) {
                    R.layout.item_pdf_page -> { layoutInflater, parent, attachToParent ->
                        PdfPageBinding.inflate(layoutInflater, parent, attachToParent)
                    }
                    else -> throw UnsupportedOperationException("$layoutId is not a supported type")
                }
    }
}
