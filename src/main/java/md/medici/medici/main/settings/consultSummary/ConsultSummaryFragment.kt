/*
 * Shows one consultation's summary and lets the user export its invoice as a PDF. initView links
 * the view model's activity indicator to the export menu item's progress display. It then combines
 * the consultation stream with the specialty lookup and rebuilds the adapter model on each update.
 * Selecting export fetches the invoice and shares the returned file. A declined-payment click
 * opens the payment screen.
 */
package md.medici.medici.main.settings.consultSummary

import android.os.Bundle
import android.view.View
import com.medici.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import md.medici.medici.data.dto.Consultation
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import md.medici.medici.main.fragmentContainer.startFragmentContainerActivity
import md.medici.medici.utils.ItemSelectionHandler
import md.medici.medici.utils.Share
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.showMenuItemProgress

class ConsultSummaryFragment
    :
    ConsultSummaryBaseFragment(),
    ItemSelectionHandler {

    // Only the export menu item is accepted, so onItemSelected acts on every id it receives
    // without checking it.
    override val acceptedItems = arrayOf(R.id.action_export)

    companion object {
        fun newInstance(consultation: Consultation): ConsultSummaryFragment {
            return ConsultSummaryFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one the base fragment's lazy consultation property
                    // reads.
                    putSerializable(Consultation::class.java.simpleName, consultation)
                }
            }
        }
    }

    override fun initView() {
        super.initView()

        // doFinally switches off the export progress when the indicator stream ends or is
        // disposed, so it is not left showing.
        viewModel.activityIndicator
            .doFinally { showMenuItemProgress(R.id.action_export, false) }
            .subscribe { showMenuItemProgress(R.id.action_export, it) }
            .addTo(disposables)

        // combineLatest emits only after both sources have emitted at least once, then again
        // whenever either emits. Each emission builds a whole new adapter model.
        Observables.combineLatest(
            viewModel.observeConsultation(consultation),
            viewModel.loadSpeciality(consultation.specialtyId).catchErrorJustComplete(errorHandler)
        )
            .map { ConsultSummaryAdapterModel(context!!, it.first, it.second, this) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(adapter::update)
            .addTo(disposables)
    }

    override fun onDeclinedPaymentClick(anchorView: View) {
        FragmentContainerActivityStartItem.PAYMENT.startFragmentContainerActivity(context!!)
    }

    override fun onItemSelected(id: Int) {
        viewModel.exportInvoice(consultation.uid)
            .catchErrorJustComplete(errorHandler)
            .subscribe { meta ->
                activity?.let {
                    // The share is skipped when the fragment is no longer attached to an activity.
                    Share(it).pdf(meta.uri, getString(R.string.consult_summary))
                }
            }
            .addTo(disposables)
    }
}
