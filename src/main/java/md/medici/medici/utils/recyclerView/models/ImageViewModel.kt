/*
 * Binds a profile photo. It loads the avatar from imageUrl, connects the upload button to onClick
 * and drives the loading visuals from activityIndicator. The id field is not used by bind.
 */
package md.medici.medici.utils.recyclerView.models

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import md.medici.medici.binding.ProfilePhotoBinding
import md.medici.medici.utils.loadAvatar
import md.medici.medici.utils.recyclerView.DisposableViewBinder
import md.medici.medici.utils.rx.VisibilityComposer

class ImageViewModel(
        val id: Int,
        val imageUrl: String,
        val activityIndicator: Observable<Boolean>,
        val onClick: () -> Unit
) : DisposableViewBinder<ProfilePhotoBinding> {

    override fun bind(binding: ProfilePhotoBinding): Disposable {
        binding.photoProfileButton.loadAvatar(imageUrl)
        binding.uploadButton.setOnClickListener { onClick() }
        // Every emission is handled on the main thread and passes through three composers. The
        // progress bar and overlay follow the flag, while the upload button uses invert = true and
        // so is driven the opposite way. There is no distinctUntilChanged here, so repeated flags
        // are applied again.
        return activityIndicator
                .observeOn(AndroidSchedulers.mainThread())
                .compose(VisibilityComposer(binding.progressBar))
                .compose(VisibilityComposer(binding.overlayView))
                .compose(VisibilityComposer(binding.uploadButton, invert = true))
                .subscribe()
    }
}
