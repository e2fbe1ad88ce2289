/*
 * Lets the user search insurance providers by name and returns the chosen one to the calling
 * screen. initView sets up the list, subscribes to the search field, loads the providers once into
 * the view model's subject, and makes the back button finish. Each debounced query is filtered by
 * the view model against the loaded list, and one shared result stream feeds both the adapter and
 * the list's visibility. Tapping a row calls selectProvider, which ends the screen with RESULT_OK.
 */
package md.medici.medici.main.settings.insuranceCards.insuranceProviderSearch

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChangeEvents
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciActivity
import md.medici.medici.binding.InsuranceProviderSearchBinding
import md.medici.medici.data.dto.InsuranceProvider
import md.medici.medici.utils.extensions.catchError
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.debounceInput
import md.medici.medici.utils.recyclerView.MediciAdapter
import md.medici.medici.utils.rx.VisibilityComposer

class InsuranceProviderSearchActivity :
    MediciActivity<InsuranceProviderSearchBinding, InsuranceProviderSearchViewModel>(
        InsuranceProviderSearchViewModel::class.java,
        InsuranceProviderSearchBinding::inflate
    ),
    ProviderSelectionListener {
    private val adapter =
        MediciAdapter<InsuranceProviderSearchItemLayout>(InsuranceProviderSearchItemLayout.Companion::inflate)

    private fun configureRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun finishWithResult(provider: InsuranceProvider) {
        val intent = Intent()
        // The extra's key is the simple name of InsuranceProvider, so the caller must read it with
        // the same key.
        intent.putExtra(InsuranceProvider::class.java.simpleName, provider)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun subscribeTextChange() {
        binding.searchText.textChangeEvents()
            .debounceInput()
            .flatMap {
                // Errors are caught inside flatMap, so a failing filter yields an empty list and
                // the search stream keeps running.
                viewModel.filterInsuranceProviders(it.text.toString())
                    .catchError { Observable.just(listOf()) }
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .share()
            .also {
                // share lets both subscribers use one upstream subscription, so each query is
                // filtered once.
                it.subscribe(::updateItems).addTo(disposables)
                // Passes whether any provider matched to VisibilityComposer for the recycler view.
                it.map { insuranceProviders ->
                    insuranceProviders.isNotEmpty()
                }
                    .compose(VisibilityComposer(binding.recyclerView))
                    .subscribe()
                    .addTo(disposables)
            }
    }

    override fun selectProvider(provider: InsuranceProvider) {
        finishWithResult(provider)
    }

    private fun updateItems(insuranceProviders: List<InsuranceProvider>) {
        adapter.update(InsuranceProviderSearchViewAdapterModel(insuranceProviders, this))
    }

    override fun initView() {
        configureRecyclerView()
        subscribeTextChange()
        // Providers load after the search subscription is set up. Until the load finishes, the
        // subject holds an empty list, so filtering matches nothing. The loaded list is not
        // filtered again against text already typed.
        viewModel.initializeInsuranceProviders()
            .catchErrorJustComplete(errorHandler)
            .subscribe(viewModel.insuranceProviders::onNext)
            .addTo(disposables)
        binding.backButton.clicks()
            .subscribe { finish() }
            .addTo(disposables)
    }
}
