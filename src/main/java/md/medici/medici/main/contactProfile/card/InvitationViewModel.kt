/*
 * Binds the invitation card by setting its message text from messageRes. It then hands both
 * buttons and both progress bars to the base class's shared two-button logic.
 */
package md.medici.medici.main.contactProfile.card

import androidx.annotation.StringRes
import io.reactivex.disposables.Disposable
import md.medici.medici.binding.CardProfileInvitationBinding
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.recyclerView.DisposableViewBinder

class InvitationViewModel(firstButtonIndicator: ButtonLoadingIndicator,
                          secondButtonIndicator: ButtonLoadingIndicator,
                          @StringRes private val firstActionRes: Int,
                          @StringRes private val secondActionRes: Int,
                          @StringRes val messageRes: Int,
                          onAction: (Boolean) -> Unit) :
        BaseDoubleActionsViewModel(firstButtonIndicator, secondButtonIndicator, firstActionRes, secondActionRes, onAction),
        DisposableViewBinder<CardProfileInvitationBinding> {

    /**
     * Non-null override, so both titles are always applied during bindButtons.
     */
    override fun getFirstActionRes(): Int =
            firstActionRes

    override fun getSecondActionRes(): Int =
            secondActionRes

    override fun bind(binding: CardProfileInvitationBinding): Disposable {
        // The message is set once per bind. It is not tied to the returned Disposable, which holds
        // only the button subscriptions.
        binding.message.setText(messageRes)
        return super.bindButtons(binding.firstButton, binding.secondButton, binding.firstProgressBar, binding.secondProgressBar)
    }

}
