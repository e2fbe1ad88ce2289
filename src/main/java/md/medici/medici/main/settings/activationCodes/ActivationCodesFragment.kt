/*
 * Shows the user's credits and activation codes in one list and rebuilds it whenever the credits,
 * the codes or the currency change. initView first binds the adapter and its combined stream, then
 * starts the loads. The view model's codes and patient requests feed that stream. The fragment
 * passes itself into each list model, so the rows call back into enterCode and selectCode. Every
 * subscription is added to disposables.
 */
package md.medici.medici.main.settings.activationCodes

import androidx.recyclerview.widget.LinearLayoutManager

import com.medici.R

import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.addTo

import md.medici.medici.MediciFragment
import md.medici.medici.binding.FragmentActivationCodesBinding
import md.medici.medici.data.dto.ActivationCode
import md.medici.medici.data.dto.Credit
import md.medici.medici.data.dto.Currency
import md.medici.medici.main.settings.activationCodes.benefitsDialog.BenefitsDialog
import md.medici.medici.main.settings.activationCodes.enterActivationCode.EnterActivationCodeActivity
import md.medici.medici.utils.ActivityIndicatorProvider
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.recyclerView.MediciAdapter
import md.medici.medici.utils.rx.RxActivityIndicator

class ActivationCodesFragment : MediciFragment<FragmentActivationCodesBinding, ActivationCodesViewModel>(
        ActivationCodesViewModel::class.java,
        { layoutInflater -> FragmentActivationCodesBinding.inflate(layoutInflater) }
), ActivationCodesListener, TitleProvider, ReceiverMarker, ActivityIndicatorProvider {

    override val title = Title.ResourceText(R.string.activation_codes)

    private val adapter = MediciAdapter<ActivationCodesItemLayout>(ActivationCodesItemLayout.Companion::inflate)

    override fun initView() {
        configureRecyclerView()
        loadCodesAndCredits()
    }

    private fun configureRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // combineLatest waits until each of the three sources has emitted once, then rebuilds the
        // whole adapter model on any later emission using the latest value of the other two.
        // context!! throws if the fragment is no longer attached.
        Observable.combineLatest(
                viewModel.mediciCredits,
                viewModel.codesSubject,
                viewModel.currency,
                Function3 { credits: List<Credit>, codes: List<ActivationCode>, currency: Currency ->
                    ActivationCodesViewAdapterModel(context!!, credits, codes, currency, this)
                }
        ).subscribe(adapter::update).addTo(disposables)
    }

    private fun loadCodesAndCredits() {
        // On an error, catchErrorJustComplete hands it to errorHandler and completes instead of
        // failing, so a failed load leaves the list as it was.
        viewModel.loadCodes()
                .catchErrorJustComplete(errorHandler)
                .subscribe(viewModel.codesSubject::onNext)
                .addTo(disposables)
        // The emitted value is not used here; subscribing only runs the request, and its errors go
        // to errorHandler.
        viewModel.loadPatient()
                .catchErrorJustComplete(errorHandler)
                .subscribe()
                .addTo(disposables)
    }

    // The list reloads only when the entry activity returns an OK result; a cancelled entry
    // changes nothing.
    override fun enterCode() {
        activityResult.start(EnterActivationCodeActivity.newIntent(context!!))
                .filter { it.isOk() }
                .subscribe { loadCodesAndCredits() }
                .addTo(disposables)
    }

    // flatMap chains the benefits dialog's own stream after the fetch; if the fetch fails, the
    // stream completes and no dialog opens.
    override fun selectCode(code: String) {
        viewModel.fetchActivationCode(code)
                .catchErrorJustComplete(errorHandler)
                .flatMap { BenefitsDialog(context!!).show(it) }
                .subscribe()
                .addTo(disposables)
    }

    // Reuses the view model's indicator, so progress reflects the requests that the view model
    // runs.
    override val activityIndicator: RxActivityIndicator
        get() = viewModel.activityIndicator
}
