/*
 * Shows the patient's profile as a list and handles its edit actions. Each editor first reads one
 * patient value from viewModel.patient through take(1), so a later emission does not reopen the
 * editor. It then opens an activity, dialog, picker or page, and hands any returned value to the
 * view model with catchErrorJustComplete(errorHandler). initView starts the fetch, and onResume
 * subscribes the list to the patient stream.
 */
package md.medici.medici.main.settings.profile

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.medici.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciActivity
import md.medici.medici.MediciFragment
import md.medici.medici.binding.FragmentProfileBinding
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.Location
import md.medici.medici.data.dto.Pharmacy
import md.medici.medici.genderPicker.GenderPicker
import md.medici.medici.main.address.AddressActivity
import md.medici.medici.main.pharmacy.PharmacyActivity
import md.medici.medici.main.settings.dob.DobFragment
import md.medici.medici.main.settings.profile.editUserName.EditUserNameFragment
import md.medici.medici.picker.MediaPicker
import md.medici.medici.utils.ActivityIndicatorProvider
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.replace
import md.medici.medici.utils.recyclerView.MediciAdapter
import md.medici.medici.utils.rx.RxActivityIndicator

class ProfileFragment :
    MediciFragment<FragmentProfileBinding, ProfileViewModel>(
        ProfileViewModel::class.java, FragmentProfileBinding::inflate
    ),
    TitleProvider, ProfileEditActions,
    ReceiverMarker, ActivityIndicatorProvider
{
    override val title = Title.ResourceText(R.string.profile)
    override val activityIndicator: RxActivityIndicator
        get() = viewModel.activityIndicator
    // One adapter serves the fragment's whole life. setupRecyclerView attaches it, and onResume
    // feeds it new models.
    private val adapter = MediciAdapter<ProfileItemLayout>(ProfileItemLayout.Companion::inflate)
    // The lazy delegate defers the cast of activity until editPhoto first runs, after the fragment
    // is attached.
    private val photoPicker by lazy {
        MediaPicker(activity as MediciActivity<*, *>)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun editAddress(location: Location?) {
        // The patient's countryCode goes to the address screen as an extra keyed by the class's
        // simple name. The filter drops any result that lacks a Location extra, so backing out
        // sends no update.
        viewModel.patient
            .take(1)
            .map { Intent(context, AddressActivity::class.java).putExtra(CountryCode::class.java.simpleName, it.countryCode) }
            .flatMap { activityResult.start(it).filter { it.data?.getSerializableExtra(Location::class.java.simpleName) as Location? != null }.map { it.data?.getSerializableExtra(Location::class.java.simpleName) as Location }.toObservable() }
            .flatMap { viewModel.updateLocation(it).catchErrorJustComplete(errorHandler) }
            .subscribe()
            .addTo(disposables)
    }

    override fun editBirthday() {
        // The dialog is shown only after switching to the main thread, because patient may emit on
        // another thread.
        viewModel.patient
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { DobFragment.newInstance(it.birthday, isDialog = true).show(activity!!) }
            .addTo(disposables)
    }

    override fun editGender() {
        // The picker opens with the current gender preselected, and only the chosen value is sent
        // to updateGender.
        viewModel.patient
            .take(1)
            .flatMap { GenderPicker(context!!).selectGender(it.gender) }
            .flatMap { viewModel.updateGender(it).catchErrorJustComplete(errorHandler) }
            .subscribe()
            .addTo(disposables)
    }

    override fun editName() {
        // This editor, unlike the others, is tied to foregroundDisposables.
        viewModel.patient
            .take(1)
            .subscribe {
                val page = EditUserNameFragment.newInstance(it.firstName, it.lastName)
                // The name editor replaces this page in R.id.fragment_container instead of opening
                // as a dialog.
                parentFragmentManager.replace(page, R.id.fragment_container)
            }
            .addTo(foregroundDisposables)
    }

    override fun editPharmacy(pharmacy: Pharmacy?) {
        viewModel.patient
            .take(1)
            .map { PharmacyActivity.createIntent(context!!, it.location?.postalCode).putExtra(CountryCode::class.java.simpleName, it.countryCode) }
            .flatMap { activityResult.start(it).filter { it.data?.getSerializableExtra(Pharmacy::class.java.simpleName) as Pharmacy? != null }.map { it.data?.getSerializableExtra(Pharmacy::class.java.simpleName) as Pharmacy }.toObservable() }
            .flatMap { viewModel.updatePharmacy(it).catchErrorJustComplete(errorHandler) }
            .subscribe()
            .addTo(disposables)
    }
    override fun editPhoto() {
        // The avatar upload does not read the patient first. Each picked media item goes straight
        // to uploadAvatar.
        photoPicker.pickMedia()
            .flatMap { viewModel.uploadAvatar(it).catchErrorJustComplete(errorHandler) }
            .subscribe()
            .addTo(disposables)
    }

    override fun initView() {
        setupRecyclerView()
        // Fetched data reaches the list only through the patient stream subscribed in onResume.
        viewModel.fetchPatient().catchErrorJustComplete(errorHandler).subscribe().addTo(disposables)
    }

    override fun onResume() {
        super.onResume()
        // Each patient emission rebuilds the whole ProfileAdapterModel. The model gets this
        // fragment as its ProfileEditActions, so list rows can call the edit methods above.
        viewModel.patient
            .map { ProfileAdapterModel(context!!, it, this, viewModel.isUploading) }
            .subscribe(adapter::update)
            .addTo(foregroundDisposables)
    }

    enum class ProfileTextItemType() {

    }
}
