/*
 * Binds a tappable current-location row whose progress bar visibility follows a Boolean stream.
 * bind returns the subscription, and the caller owns disposing it.
 */
package md.medici.medici.utils.recyclerView.models

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import md.medici.medici.binding.ItemCurrentLocationBinding
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.recyclerView.DisposableViewBinder
import md.medici.medici.utils.rx.VisibilityComposer

class CurrentLocationViewModel(
	private val progressIndicator: Observable<Boolean>,
	private val onClick: (() -> Unit)
): DisposableViewBinder<ItemCurrentLocationBinding> {

	override fun bind(binding: ItemCurrentLocationBinding): Disposable {
		binding.setRootOnClickListener { onClick() }
		// Each bind opens a new subscription, so the previous one must be disposed for the old
		// view to stop being updated.
		return progressIndicator.compose(VisibilityComposer(binding.progressBar)).subscribe()
	}

}
