/*
 * Binds one pet suggestion row: it fills the avatar, name, description and message, sends accept
 * or reject clicks to onClick as true or false, and ties the buttons' enabled state to the shared
 * ButtonLoadingIndicator. The subscriptions are gathered in the Disposable that bind returns, and
 * the caller disposes it when the row is unbound.
 */
package md.medici.medici.main.settings.pet

import android.view.View
import com.medici.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import md.medici.medici.data.dto.Thumbnail
import md.medici.medici.binding.ItemPetSuggestionBinding
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.loadThumbnail
import md.medici.medici.utils.recyclerView.DisposableViewBinder
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.RxBindings
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.setVisible

class PetSuggestionItemViewModel(
    private val name: String,
    private val description: String,
    private val message: String,
    private val pictureUrl: String?,
    private val petActivity: Boolean,
    private val buttonLoadingIndicator: ButtonLoadingIndicator,
    private val onClick: (Boolean) -> Unit
) : DisposableViewBinder<ItemPetSuggestionBinding> {

    /**
     * Used only when petActivity is false, giving such rows the idle accept label and a hidden
     * progress bar before the enabled stream applies.
     */
    private fun ItemPetSuggestionBinding.defaultValues() {
        acceptButton.setText(R.string.accept)
        acceptButton.isEnabled = true
        rejectButton.isEnabled = true
        acceptProgressBar.visibility = View.GONE
    }

    override fun bind(binding: ItemPetSuggestionBinding): Disposable {
        // The listeners are not part of the returned disposable, so they stay attached after
        // disposal until a later bind replaces them.
        binding.acceptButton.setOnClickListener {
            onClick(true)
        }
        binding.rejectButton.setOnClickListener {
            onClick(false)
        }

        binding.contactDisclosed.avatar.loadThumbnail(Thumbnail(pictureUrl))
        binding.contactDisclosed.disclosure.setVisible(false)
        binding.contactDisclosed.itemName.setTextIfChanged(name)
        binding.contactDisclosed.itemDescription.setTextIfChanged(description)
        binding.suggestionMessage.setTextIfChanged(message)

        val compositeDisposable = CompositeDisposable()
        // With petActivity, bindLoadingIndicator drives the accept button and progress bar, and
        // only the reject button's enabled state is bound here directly.
        if (petActivity) {
            RxBindings.bindLoadingIndicator(binding.acceptButton, binding.acceptProgressBar, buttonLoadingIndicator)
                .addTo(compositeDisposable)
            buttonLoadingIndicator.observeEnabled()
                .distinctUntilChanged()
                .compose(EnabledComposer(binding.rejectButton))
                .subscribe()
                .addTo(compositeDisposable)
        } else {
            // Without petActivity, both buttons follow the indicator's enabled value, and
            // distinctUntilChanged skips repeats of the same value.
            binding.defaultValues()
            buttonLoadingIndicator.observeEnabled()
                .distinctUntilChanged()
                .compose(EnabledComposer(binding.rejectButton))
                .compose(EnabledComposer(binding.acceptButton))
                .subscribe()
                .addTo(compositeDisposable)
        }
        return compositeDisposable

    }
}
