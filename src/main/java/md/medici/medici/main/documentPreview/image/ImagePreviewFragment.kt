/*
 * Shows a downloaded image from a FileMeta passed in the fragment arguments. newInstance stores
 * the FileMeta as a parcelable, and initView reads it back into the view model. Loading starts
 * only after that, because the view model's field is lateinit. Picasso decodes the file into the
 * image view, and its callback is wrapped in an Observable that emits true on success or false on
 * error, then completes.
 */
package md.medici.medici.main.documentPreview.image

import android.os.Bundle
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import md.medici.files.FileMeta
import md.medici.medici.MediciFragment
import md.medici.medici.binding.FragmentImagePreviewBinding
import md.medici.medici.utils.extensions.catchErrorJustComplete

class ImagePreviewFragment : MediciFragment<FragmentImagePreviewBinding, ImagePreviewViewModel>(
        ImagePreviewViewModel::class.java, FragmentImagePreviewBinding::inflate) {

    private fun loadDocument() {

        Observable.create<Boolean> { observer ->
            Picasso.get()
                    .load(viewModel.fileMeta.uri)
                    .resize(1600, 2048)
                    .onlyScaleDown()
                    .centerInside()
                    .into(binding.imageView, object : Callback {
                        override fun onError(e: Exception?) {
                            observer.onNext(false)
                            observer.onComplete()
                        }

                        override fun onSuccess() {
                            observer.onNext(true)
                            observer.onComplete()
                        }
                    })
        }
                .catchErrorJustComplete(errorHandler)
                .subscribe()
                .addTo(disposables)
    }

    override fun initView() {
        // Without arguments or without this key, nothing is loaded.
        arguments?.getParcelable<FileMeta>(ARG_META)
                ?.let {
                    viewModel.fileMeta = it
                    loadDocument()
                }
    }

    companion object {
        private const val ARG_META = "ARG_META"

        fun newInstance(fileMeta: FileMeta): ImagePreviewFragment {
            val bundle = Bundle()
            bundle.putParcelable(ARG_META, fileMeta)
            val fragment = ImagePreviewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
