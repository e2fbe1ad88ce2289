/*
 * Builds a screen where the user picks a city and a provider name, browses doctor recommendations,
 * and opens a doctor search. initView connects view-model subjects to the views through Rx chains,
 * and most of the resulting subscriptions are added to disposables. City focus and the selected
 * city together decide whether the suggestion card shows and how the city field looks.
 * searchParams enables the search button and supplies the argument when it is clicked. The
 * fragment also serves as the listener for city rows and recommendation rows, passing choices back
 * to the view model or starting activities.
 */
package md.medici.medici.main.addDoctors

import android.Manifest
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.jakewharton.rxbinding3.view.focusChanges
import com.medici.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.addTo
import java.util.Optional
import md.medici.medici.MediciFragment
import md.medici.medici.binding.AddDoctorsBinding
import md.medici.medici.data.dto.Location
import md.medici.medici.data.dto.Practitioner
import md.medici.medici.main.addDoctors.converters.SelectedCityToIconColor
import md.medici.medici.main.addDoctors.recommendations.DoctorRecommendationLayout
import md.medici.medici.main.addDoctors.recommendations.RecommendationListener
import md.medici.medici.main.contactProfile.doctor.DoctorProfileActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import md.medici.medici.main.fragmentContainer.startFragmentContainerActivity
import md.medici.medici.utils.ListenerMarker
import md.medici.medici.utils.ProgressIndicator
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.extensions.hideKeyboard
import md.medici.medici.utils.extensions.map
import md.medici.medici.utils.recyclerView.MediciAdapter
import md.medici.medici.utils.recyclerView.MediciReloadAdapter
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.RxBindings
import md.medici.medici.utils.rx.TextComposer
import md.medici.medici.utils.rx.VisibilityComposer
import md.medici.medici.utils.recyclerView.DefaultAdapterModel

class AddDoctorsFragment : MediciFragment<AddDoctorsBinding, AddDoctorsViewModel>(
    AddDoctorsViewModel::class.java, AddDoctorsBinding::inflate
), ListenerMarker, CitySelectionListener, RecommendationListener {

    /**
     * Rows are rebuilt from a CitySearchAdapterModel each time one of the three city streams
     * changes.
     */
    private val cityAdapter = MediciAdapter<CitySearchItemLayout>(CitySearchItemLayout.Companion::inflate)
    private val adapter = MediciReloadAdapter<DoctorRecommendationLayout>(DoctorRecommendationLayout.Companion::inflate)
    /**
     * Lazy because it needs context. It is first read in initView and joins disposables at that
     * point, so it is disposed along with the fragment's other subscriptions.
     */
    private val progressIndicator by lazy { ProgressIndicator(context!!).apply { addTo(disposables) } }

    private fun configureCityRecyclerView() {
        binding.cityRecyclerView.adapter = cityAdapter
        binding.cityRecyclerView.layoutManager = LinearLayoutManager(context)

        // combineLatest emits nothing until each subject has emitted once. After that, any change
        // to the current location, suggestions or query rebuilds the whole model. Passing this
        // lets rows call selectedCity or selectedCurrentCity.
        Observable.combineLatest(
            viewModel.currentLocationSubject,
            viewModel.citySuggestionsSubject,
            viewModel.citySearchQuerySubject,
            Function3 { currentCity: Optional<Location>, cities: List<AutocompletePrediction>, phrase: String ->
                CitySearchAdapterModel(currentCity, cities, phrase, this)
            }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { cityAdapter.update(it) }
            .addTo(disposables)
    }

    /**
     * fetchRecommendations gets this fragment as a listener and a lambda it can call to ask for
     * fine location permission.
     */
    private fun configureRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // With no item animator, each reload redraws rows without animating the changes.
        binding.recyclerView.itemAnimator = null
        // The adapter is touched only after observeOn moves work to the main thread. An empty list
        // shows emptyView and hides recyclerView, because invert = true inverts that composer.
        viewModel.fetchRecommendations(this) { this.requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION) }
            .observeOn(AndroidSchedulers.mainThread())
            .catchErrorJustComplete(errorHandler)
            .doOnNext { adapter.reload(DefaultAdapterModel(it)) }
            .map { it.isEmpty() }
            .compose(VisibilityComposer(binding.emptyView))
            .compose(VisibilityComposer(binding.recyclerView, invert = true))
            .subscribe()
            .addTo(disposables)
    }

    /**
     * For example, focusing while the current location is chosen clears the label so the user can
     * type, in dark text. Losing focus puts back the current-city label in the accent colour. Any
     * other choice only resets the colour to dark.
     */
    private fun handleCitySearchState(isFocused: Boolean, selectedCity: CityChoice?) {
        binding.recyclerViewCardView.visibility = if (isFocused) View.VISIBLE else View.GONE

        if (selectedCity is CityChoice.CurrentChoice) {
            if (isFocused) {
                binding.cityEditText.text.clear()
                binding.cityEditText.setTextColor(ContextCompat.getColor(context!!, R.color.darkText))
            } else {
                binding.cityEditText.setText(R.string.current_city)
                binding.cityEditText.setTextColor(ContextCompat.getColor(context!!, R.color.colorAccent))
            }
        } else {
            binding.cityEditText.setTextColor(ContextCompat.getColor(context!!, R.color.darkText))
        }
    }

    // Never consumes the touch, so the underlying view still handles it.
    private fun hideKeyboardOnTouch(): Boolean {
        if (binding.providerNameEditText.hasFocus() || binding.cityEditText.hasFocus()) {
            hideKeyboard()
        }

        return false
    }

    override fun initView() {
        // This is the first read of progressIndicator, which creates it.
        viewModel.activityIndicator.subscribe(progressIndicator)

        viewModel.selectedCitySubject.map(SelectedCityToIconColor(context!!))
            .subscribe { binding.locationIcon.setColorFilter(it) }
            .addTo(disposables)

        // The location is fetched only when the permission result is true. An error goes to
        // errorHandler and completes the chain instead of failing.
        this.requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .filter { it }
            .flatMap { viewModel.fetchCurrentLocation(context!!) }
            .catchErrorJustComplete(errorHandler)
            .subscribe()
            .addTo(disposables)

        viewModel.listenSelectedCity().addTo(disposables)

        // Hides the keyboard on every selection. NONE, or a SelectedChoice whose location or city
        // is null, shows empty text.
        viewModel.selectedCitySubject
            .map { selectedCity ->
                hideKeyboard()
                when (selectedCity) {
                    is CityChoice.CurrentChoice -> getString(R.string.current_city)
                    is CityChoice.SelectedChoice -> selectedCity.location?.city ?: ""
                    is CityChoice.NONE -> ""
                }
            }
            .compose(TextComposer(binding.cityEditText))
            .subscribe()
            .addTo(disposables)

        // Re-runs handleCitySearchState whenever either focus or the selected city changes, always
        // using the latest value of the other.
        Observable.combineLatest(
            binding.cityEditText.focusChanges(), viewModel.selectedCitySubject,
            BiFunction { focused: Boolean, selectedCity: CityChoice -> focused to selectedCity }
        )
            .subscribe { (isFocused, selectedCity) -> handleCitySearchState(isFocused, selectedCity) }
            .addTo(disposables)

        viewModel.configureCitySearch(getString(R.string.current_city)).addTo(disposables)

        configureRecyclerView()
        configureCityRecyclerView()

        // The button stays disabled while searchParams is empty.
        viewModel.searchParams
            .map { it.isPresent }
            .compose(EnabledComposer(binding.searchButton))
            .subscribe()
            .addTo(disposables)

        // flatMap with take(1) turns each click into at most one launch, using the first present
        // params. That is why get() below runs only on a present value.
        binding.searchButton.clicksOnce()
            .flatMap { viewModel.searchParams.filter { it.isPresent }.take(1) }
            .subscribe {
                FragmentContainerActivityStartItem.DOCTORS_SEARCH.startFragmentContainerActivity(
                    context!!,
                    it.get()
                )
            }.addTo(disposables)

        RxBindings.bindText(binding.providerNameEditText, viewModel.providerNameSubject).addTo(disposables)
        // Typed city text feeds citySearchQuerySubject, one of the inputs to the suggestion model
        // in configureCityRecyclerView.
        RxBindings.bindText(binding.cityEditText, viewModel.citySearchQuerySubject).addTo(disposables)

        // Touching the list or the empty view dismisses the keyboard while either text field has
        // focus.
        binding.recyclerView.setOnTouchListener { _, _ -> hideKeyboardOnTouch() }
        binding.emptyView.setOnTouchListener { _, _ -> hideKeyboardOnTouch() }
    }

    override fun onPractitionerSelected(practitioner: Practitioner) {
        startActivity(DoctorProfileActivity.newIntent(context!!, practitioner, true))
    }

    override fun provideContext(): Context = context!!
    /**
     * Hides the suggestion card at once, then passes the prediction and the activity to the view
     * model to resolve.
     */
    override fun selectedCity(city: AutocompletePrediction) {
        binding.recyclerViewCardView.visibility = View.GONE
        viewModel.selectCity(activity!!, city).addTo(disposables)
    }

    override fun selectedCurrentCity(address: Location) {
        // Pushes the choice straight into the subject that drives the field text, the icon colour
        // and handleCitySearchState.
        viewModel.selectedCitySubject.onNext(CityChoice.CurrentChoice(address))
    }
}
