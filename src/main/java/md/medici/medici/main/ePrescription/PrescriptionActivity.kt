/*
 * Lets the user take one photo of a prescription and return it to the calling activity. Tapping
 * the image card runs the permission check and then the camera picker. The resulting FileMeta is
 * pushed into the view model's selectedPhotoFile subject, which drives the thumbnail, its
 * visibility and whether the send button is valid. The remove button resets the subject to an
 * empty Optional. Send returns the current photo as a result extra and finishes.
 */
package md.medici.medici.main.ePrescription

import android.content.Intent
import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import java.util.Optional
import md.medici.files.FileMeta
import md.medici.medici.MediciActivity
import md.medici.medici.binding.ActivityPrescriptionBinding
import md.medici.medici.picker.MediaPickerComposer
import md.medici.medici.picker.MediaSourcePermissionComposer
import md.medici.medici.picker.PickerOption
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.rx.RxBindings

class PrescriptionActivity :
    MediciActivity<ActivityPrescriptionBinding, PrescriptionViewModel>(
        PrescriptionViewModel::class.java,
        ActivityPrescriptionBinding::inflate
    ) {
    override fun initView() {
        configureToolbar(binding.toolbar)
        subscribePhotoSelection()
        subscribeSendButton()
        // Any work tracked by activityIndicator is mirrored onto the send button's loading state.
        viewModel.activityIndicator.subscribe(viewModel.buttonLoadingIndicator).addTo(disposables)
    }

    private fun subscribePhotoSelection() {
        // Each tap starts a new permission and picker chain, and every photo it emits replaces the
        // current selection.
        binding.imageCardView.clicks()
            .flatMap { takePhoto() }
            .map { Optional.of(it) }
            .subscribe(viewModel.selectedPhotoFile::onNext)
            .addTo(disposables)

        viewModel.listenToBitmap().subscribe {
            binding.selectedPhotoImageView.setImageBitmap(it.orNull())
            binding.photoLayout.visibility = if (it.isPresent) View.VISIBLE else View.GONE
            // The send button counts as valid only while a photo is selected; for example,
            // removing the photo makes it invalid again.
            viewModel.buttonLoadingIndicator.valid = it.isPresent
        }.addTo(disposables)

        binding.removePhotoView.clicks().subscribe {
            viewModel.selectedPhotoFile.onNext(Optional.empty())
        }.addTo(disposables)
    }

    private fun subscribeSendButton() {
        // Taps with no photo selected are dropped. The value is never null because the subject was
        // created with a default.
        binding.buttonPanel.button.clicksOnce()
            .filter { viewModel.selectedPhotoFile.value!!.isPresent }
            .subscribe {
                finishWithResult()
            }
            .addTo(disposables)
        RxBindings.bindLoadingButtonWithProgress(binding.buttonPanel, viewModel.buttonLoadingIndicator).addTo(disposables)
    }

    private fun finishWithResult() {
        // If the selection is empty, orNull yields null, so no result is set and the activity
        // stays open.
        viewModel.selectedPhotoFile.value!!.orNull()?.let { photo ->
            val intent = Intent()
            intent.putExtra(RESULT_META, photo)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * The permission composer runs before the picker, so the camera opens only after the
     * permission step has passed.
     */
    private fun takePhoto(): Observable<FileMeta> = Observable.just(PickerOption.TakePhoto())
        .compose(MediaSourcePermissionComposer(this))
        .compose(MediaPickerComposer(this))

    companion object {
        /**
         * The result extra key; ChatActivity reads the photo under FileMeta's simple class name.
         */
        const val RESULT_META = "FileMeta"
    }
}
