/*
 * Base screen for address search, where subclasses supply the list view, back button, hint,
 * manual-entry flag and their own text-change handling. In initView it fills the hints, then
 * attaches the adapter with a vertical layout, then starts the text subscriptions. After that it
 * renders each emission of the view model's predictions on the main thread as an
 * AddressViewAdapterModel, with this activity as the action handler. Subscriptions are kept in
 * disposables.
 */
package md.medici.medici.main.address

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciActivity
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.utils.Marker
import md.medici.medici.utils.recyclerView.MediciAdapter

abstract class BaseAddressActivity<B : androidx.viewbinding.ViewBinding, VM : BaseAddressViewModel>(
    viewModelClass: Class<VM>,
    binder: (LayoutInflater) -> B,
) : MediciActivity<B, VM>(viewModelClass, binder), Marker, AddressActions {

    protected val adapter = MediciAdapter<AddressItemLayout>(AddressItemLayout.Companion::inflate)
    protected abstract val recyclerView: RecyclerView
    protected abstract val backButton: View
    protected abstract val searchTextHintRes: Int
    protected abstract val allowManual: Boolean

    // Country code passed in the intent extras, otherwise the one derived from this context
    protected val countryCode: CountryCode by lazy {
        // The extra is looked up under the simple class name of CountryCode.
        val key = CountryCode::class.java.simpleName
        // A present extra that reads as null is treated the same as a missing one.
        val fromIntent = if (intent.hasExtra(key) && intent.getSerializableExtra(key) != null) {
            intent.getSerializableExtra(key) as CountryCode
        } else {
            null
        }
        fromIntent ?: CountryCode.from(this)
    }

    override fun initView() {
        setEditTextHintsAndTexts()
        configureRecyclerView()
        subscribeTextChanges()
        val addressViewAdapterModels = viewModel.predictions.observeOn(AndroidSchedulers.mainThread())
            .map { AddressViewAdapterModel(it, this, allowManual) }
        // Each new model replaces the adapter contents. Because predictions is a BehaviorSubject,
        // its current list, which starts empty, renders straight away.
        addressViewAdapterModels.subscribe(adapter::update).addTo(disposables)
        backButton.clicks().subscribe { finish() }.addTo(disposables)
    }

    private fun configureRecyclerView() {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    abstract fun subscribeTextChanges()

    abstract fun setEditTextHintsAndTexts()
}
