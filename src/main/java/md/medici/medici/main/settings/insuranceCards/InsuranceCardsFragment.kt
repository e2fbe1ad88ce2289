/*
 * Shows the insurance card list screen and builds its rows from the view model's country code and
 * card streams. initView wires the recycler view first, then starts loading the cards and the
 * current country. Each load goes through catchErrorJustComplete with errorHandler, and each
 * subscription is added to disposables. Each emission rebuilds the list from the latest pair of
 * values, and the country code also sets the screen title. Tapping a card or the add button
 * replaces the current screen in fragment_container with an AddInsuranceCardFragment.
 */
package md.medici.medici.main.settings.insuranceCards

import androidx.recyclerview.widget.LinearLayoutManager
import com.medici.R
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciFragment
import md.medici.medici.binding.InsuranceCardsBinding
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.InsuranceCard
import md.medici.medici.main.settings.insuranceCards.addInsuranceCard.AddInsuranceCardFragment
import md.medici.medici.utils.ActivityIndicatorProvider
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.insuranceCardsTextRes
import md.medici.medici.utils.extensions.replace
import md.medici.medici.utils.recyclerView.MediciAdapter
import md.medici.medici.utils.rx.RxActivityIndicator

class InsuranceCardsFragment : MediciFragment<InsuranceCardsBinding, InsuranceCardsViewModel>(
    InsuranceCardsViewModel::class.java,
    InsuranceCardsBinding::inflate
),
    InsuranceCardsListener, TitleProvider,
    ReceiverMarker, ActivityIndicatorProvider {

    override val title = Title.ResourceSubject()

    private val adapter = MediciAdapter<InsuranceCardsItemLayout>(InsuranceCardsItemLayout.Companion::inflate)

    private fun configureRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // combineLatest emits nothing until both countryCode and cards have emitted at least once.
        // After that, a new value from either stream rebuilds the whole adapter model, with this
        // fragment as the listener.
        Observable.combineLatest(
            viewModel.countryCode,
            viewModel.cards,
            BiFunction<CountryCode, List<InsuranceCard>, InsuranceCardsViewAdapterModel> { countryCode, cards ->
                InsuranceCardsViewAdapterModel(countryCode, cards, this)
            }
        ).subscribe(adapter::update)
            .addTo(disposables)
    }

    override fun addCard() {
        parentFragmentManager.replace(AddInsuranceCardFragment(), R.id.fragment_container)
    }

    override val activityIndicator: RxActivityIndicator get() = viewModel.activityIndicator

    override fun initView() {
        configureRecyclerView()

        viewModel.loadCards().catchErrorJustComplete(errorHandler).subscribe().addTo(disposables)
        viewModel.loadCurrentCountry().catchErrorJustComplete(errorHandler).subscribe().addTo(disposables)

        // The title follows every country code emission, not just the first one.
        viewModel.countryCode
            .map(CountryCode::insuranceCardsTextRes)
            .subscribe(title.subject::onNext)
            .addTo(disposables)
    }

    override fun selectCard(insuranceCard: InsuranceCard) {
        val fragment = AddInsuranceCardFragment.newInstance(insuranceCard)
        parentFragmentManager.replace(fragment, R.id.fragment_container)
    }
}
