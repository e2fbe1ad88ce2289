/*
 * Binds the two-button profile card layout by passing its two buttons and two progress bars to the
 * shared logic in the base class. Both title resources are required.
 */
package md.medici.medici.main.contactProfile.card

import androidx.annotation.StringRes
import io.reactivex.disposables.Disposable
import md.medici.medici.binding.CardProfileDoubleBinding
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.recyclerView.DisposableViewBinder

class DoubleActionsViewModel constructor(firstButtonIndicator: ButtonLoadingIndicator,
                                         secondButtonIndicator: ButtonLoadingIndicator,
                                         @StringRes private val firstActionRes: Int,
                                         @StringRes private val secondActionRes: Int,
                                         onAction: (Boolean) -> Unit) :
        BaseDoubleActionsViewModel(firstButtonIndicator, secondButtonIndicator, firstActionRes, secondActionRes, onAction),
        DisposableViewBinder<CardProfileDoubleBinding> {

    /**
     * Narrows the base getter to a non-null Int, so bindButtons always sets both button titles.
     */
    override fun getFirstActionRes(): Int =
            firstActionRes

    override fun getSecondActionRes(): Int =
            secondActionRes

    /**
     * The returned Disposable owns every subscription made for this binding.
     */
    override fun bind(binding: CardProfileDoubleBinding): Disposable =
            super.bindButtons(binding.firstButton, binding.secondButton, binding.firstProgressBar, binding.secondProgressBar)

}
