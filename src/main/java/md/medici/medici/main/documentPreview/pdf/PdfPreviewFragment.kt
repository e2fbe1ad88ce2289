/*
 * Shows a document's pages in a vertical list: newInstance stores the FileMeta in arguments,
 * initView copies it into the view model and starts loading, and loadDocument renders pages off
 * the main thread, then hands them to the adapter. The view model's fileMeta must be set before
 * loadDocument runs, since it is lateinit.
 */
package md.medici.medici.main.documentPreview.pdf

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import md.medici.files.FileMeta
import md.medici.medici.MediciFragment
import md.medici.medici.binding.PdfPreviewBinding
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.map
import md.medici.medici.utils.recyclerView.MediciAdapter

class PdfPreviewFragment : MediciFragment<PdfPreviewBinding, PdfPreviewViewModel>(
        PdfPreviewViewModel::class.java,
        { PdfPreviewBinding.inflate(it) }
) {

    companion object {
        private const val ARG_META = "ARG_META"

        fun newInstance(fileMeta: FileMeta) =
                PdfPreviewFragment().apply { arguments = Bundle().apply { putParcelable(ARG_META, fileMeta) } }
    }

    private val adapter = MediciAdapter<PdfPageLayout>(PdfPageLayout.Companion::inflate)

    override fun initView() {
        // With no FileMeta argument nothing loads and the list stays empty.
        arguments?.getParcelable<FileMeta>(ARG_META)?.let {
            viewModel.fileMeta = it
            loadDocument()
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    private fun loadDocument() {
        // Rendering runs on the io scheduler, the result is delivered on the main thread, and the
        // subscription is added to disposables.
        Observable.just(viewModel.fileMeta)
                .map(PdfFileConverter(context!!))
                .catchErrorJustComplete(errorHandler)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { adapter.update(PdfPageAdapterModel(it)) }
                .addTo(disposables)
    }

}
