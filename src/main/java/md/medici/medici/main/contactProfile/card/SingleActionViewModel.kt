/*
 * Binds the single-action profile card. The body shows either the expected response time or an
 * away message, and the title shows the price formatted for the end of the consultation. The
 * button runs action and shows its loading state through its indicator. Every subscription goes
 * into one CompositeDisposable returned from bind, and the caller disposes it to stop the updates.
 */
package md.medici.medici.main.contactProfile.card

import androidx.annotation.StringRes
import com.medici.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import md.medici.medici.binding.CardProfileSingleBinding
import md.medici.medici.data.dto.ResponseTime
import md.medici.medici.data.dto.payment.Price
import md.medici.medici.data.dto.prettyString
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.Title
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.extensions.getPriceFormatted
import md.medici.medici.utils.extensions.rootContext
import md.medici.medici.utils.recyclerView.DisposableViewBinder
import md.medici.medici.utils.rx.RxBindings
import md.medici.medici.utils.rx.TextComposer

class SingleActionViewModel(val responseTime: Observable<ResponseTime>,
                                     val pricingModel: Observable<Price>,
                                     val available: Observable<Boolean>,
                                     val buttonLoadingIndicator: ButtonLoadingIndicator,
                                     @StringRes val actionRes: Int,
                                     val action: () -> Unit) : DisposableViewBinder<CardProfileSingleBinding> {

    override fun bind(binding: CardProfileSingleBinding): Disposable {
        val disposables = CompositeDisposable()

        // Taken once from the binding's root and captured by the string-formatting mappers below.
        val context = binding.rootContext
        binding.button.clicksOnce().doOnNext { action() }.subscribe().addTo(disposables)
        // Emits only after both responseTime and available have emitted, then again on each change
        // of either, dropping identical consecutive pairs. For example, (t, true) gives the
        // responds-in text with t's pretty string, while (t, false) gives the away text whatever t
        // is.
        Observables.combineLatest(responseTime, available)
                .distinctUntilChanged()
                .map { if (it.second) context.getString(R.string.profile_responds_in, it.first.prettyString(context))
                	else context.getString(R.string.current_away) }
                .compose(TextComposer(binding.cardBody))
                .subscribe()
                .addTo(disposables)
        // Every price emission reformats the title, since there is no deduplication here.
        pricingModel.map { context.getString(R.string.at_consult_end, context.getPriceFormatted(it)) }
                .compose(TextComposer(binding.cardTitle))
                .subscribe()
                .addTo(disposables)
        // The title is reset from actionRes on every bind, before the indicator is bound to the
        // button and progress bar.
        buttonLoadingIndicator.buttonTitle = Title.ResourceText(actionRes)
        RxBindings.bindLoadingIndicator(binding.button, binding.activityIndicator.progressBar, buttonLoadingIndicator).addTo(disposables)

        return disposables
    }

}
