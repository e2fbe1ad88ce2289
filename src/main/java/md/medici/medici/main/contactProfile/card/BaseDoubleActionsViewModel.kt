/*
 * Wires two buttons, each with its own progress bar and loading indicator, into one card. A click
 * tells onAction which button was pressed. Each button's enabled state comes from its own
 * indicator combined with the other button's loading state. Subclasses supply the title resources
 * through the open getters and call bindButtons from their own bind.
 */
package md.medici.medici.main.contactProfile.card

import android.widget.Button
import android.widget.ProgressBar
import androidx.annotation.StringRes
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.Title
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.RxBindings

open class BaseDoubleActionsViewModel(private val firstButtonIndicator: ButtonLoadingIndicator,
                                      private val secondButtonIndicator: ButtonLoadingIndicator,
                                      @StringRes private val firstActionRes: Int?,
                                      @StringRes private val secondActionRes: Int?,
                                      private val onAction: (Boolean) -> Unit) {

    /**
     * Open so that subclasses can return a non-null resource; bindButtons reads the titles through
     * these getters rather than the fields.
     */
    open fun getFirstActionRes(): Int? =
            firstActionRes

    open fun getSecondActionRes(): Int? =
            secondActionRes

    fun bindButtons(firstButton: Button,
                    secondButton: Button,
                    firstProgressBar: ProgressBar,
                    secondProgressBar: ProgressBar): Disposable {
        // Holds every subscription made below, so disposing the returned value stops click
        // handling, enabled-state updates and the indicator bindings together.
        val disposables = CompositeDisposable()

        // onAction receives true for the first button and false for the second.
        firstButton.clicksOnce()
                .doOnNext { onAction(true) }
                .subscribe()
                .addTo(disposables)
        secondButton.clicksOnce()
                .doOnNext { onAction(false) }
                .subscribe()
                .addTo(disposables)

        // Each button is enabled only while the other one is not loading
        Observables.combineLatest(firstButtonIndicator.observeEnabled(), secondButtonIndicator.observeLoading())
                .map { it.first && !it.second }
                .distinctUntilChanged()
                .compose(EnabledComposer(firstButton))
                .subscribe()
                .addTo(disposables)

        // Same rule as above, applied to the second button. For example, if the second indicator
        // is enabled while the first is loading, true && !true gives false, so the second button
        // is disabled.
        Observables.combineLatest(secondButtonIndicator.observeEnabled(), firstButtonIndicator.observeLoading())
                .map { it.first && !it.second }
                .distinctUntilChanged()
                .compose(EnabledComposer(secondButton))
                .subscribe()
                .addTo(disposables)

        // A null resource skips the assignment and leaves the indicator's current title unchanged.
        getFirstActionRes()?.let { firstButtonIndicator.buttonTitle = Title.ResourceText(it) }
        getSecondActionRes()?.let { secondButtonIndicator.buttonTitle = Title.ResourceText(it) }
        RxBindings.bindLoadingIndicator(firstButton, firstProgressBar, firstButtonIndicator).addTo(disposables)
        RxBindings.bindLoadingIndicator(secondButton, secondProgressBar, secondButtonIndicator).addTo(disposables)

        return disposables
    }

}
