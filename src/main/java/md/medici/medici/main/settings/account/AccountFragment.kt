/*
 * Shows the account settings screen: a list of account items built from the observed patient, with
 * actions that open password, email and phone editors and a fingerprint login switch. The fragment
 * is the list's listener, so item actions come back to its methods. Fingerprint state lives in the
 * view model's fingerprintEnabled stream. Toggling reads the current value once, writes the new
 * state, and then saves credentials through biometrics, shows a dialog when no fingerprint is
 * available, or deletes stored credentials.
 */
package md.medici.medici.main.settings.account

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.medici.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciFragment
import md.medici.medici.binding.FragmentAccountBinding
import md.medici.medici.main.settings.profile.changePassword.newPassword.NewPasswordFragment
import md.medici.medici.main.settings.profile.editEmail.EditEmailFragment
import md.medici.medici.main.settings.profile.editPhoneNumber.EditPhoneNumberFragment
import md.medici.medici.utils.ActivityIndicatorProvider
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.biometric.BiometricAuthenticator
import md.medici.medici.utils.biometric.FingerprintRequiredDialog
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.extensions.replace
import md.medici.medici.utils.recyclerView.MediciAdapter
import md.medici.medici.utils.rx.RxActivityIndicator

class AccountFragment : MediciFragment<FragmentAccountBinding, AccountViewModel>(
    AccountViewModel::class.java,
    FragmentAccountBinding::inflate
), AccountListener, TitleProvider, ReceiverMarker, ActivityIndicatorProvider {

    private val adapter: MediciAdapter<AccountItemLayout> =
        MediciAdapter(AccountItemLayout.Companion::inflate)

    override val title: Title.ResourceText = Title.ResourceText(R.string.account)

    /**
     * Created through resettable from the view model's biometric provider; activity!! throws if
     * this is first read while the fragment has no host activity.
     */
    internal val biometrics: BiometricAuthenticator by resettable {
        viewModel.biometricProvider.createAuthenticator(activity!!)
    }

    override fun changePassword() {
        parentFragmentManager.replace(NewPasswordFragment(), R.id.fragment_container)
    }

    override fun editEmail(email: String) {
        parentFragmentManager.replace(EditEmailFragment.newInstance(email), R.id.fragment_container)
    }

    override fun editPhone(phone: String) {
        parentFragmentManager.replace(EditPhoneNumberFragment.newInstance(phone), R.id.fragment_container)
    }

    override fun toggleFingerprint(view: View) {
        // take(1) limits the handler to the current value, so the onNext calls inside it do not
        // feed back into this subscription.
        viewModel.fingerprintEnabled.take(1)
            .map { !it }
            .subscribe {
                // Turning on with a fingerprint available enables the switch and saves
                // credentials. Turning on without one keeps it off and shows the dialog. Turning
                // off removes the stored credentials.
                when {
                    it && viewModel.isFingerprintAvailable() -> {
                        viewModel.fingerprintEnabled.onNext(true)
                        authenticateFingerprint()
                    }
                    it -> {
                        viewModel.fingerprintEnabled.onNext(false)
                        showMissingFingerprint()
                    }
                    else -> {
                        viewModel.fingerprintEnabled.onNext(false)
                        removeCredentials()
                    }
                }
            }.addTo(disposables)
    }

    override val activityIndicator: RxActivityIndicator
        get() = viewModel.activityIndicator

    override fun initView() {
        configureRecyclerView()

        viewModel.checkBiometricRecord()
            .subscribe()
            .addTo(disposables)

        // Load errors go to errorHandler and the chain completes instead of failing.
        viewModel.loadUser()
            .catchErrorJustComplete(errorHandler)
            .subscribe()
            .addTo(disposables)
    }

    override fun onResume() {
        super.onResume()

        // This subscription is made on every resume. Each emitted user rebuilds the whole list
        // model, which gets the fingerprintEnabled stream itself plus this fragment as listener.
        viewModel
            .observePatient()
            .map { user ->
                AccountViewAdapterModel(
                    context!!,
                    user,
                    viewModel.isFingerprintSupported(),
                    viewModel.fingerprintEnabled,
                    this
                )
            }
            .subscribe(adapter::update)
            .addTo(foregroundDisposables)
    }

    private fun removeCredentials() {
        viewModel.deleteStore()
    }

    private fun authenticateFingerprint() {
        // Each credentials value is passed to the authenticator for saving, and its trailing
        // callback resets the switch to off.
        viewModel.observeCredentials()
            .flatMap { credentials ->
                biometrics.saveCredentialsAuthenticated(
                    context!!,
                    credentials.orNull(),
                    activityResult
                ) {
                    viewModel.fingerprintEnabled.onNext(false)
                }
            }
            .catchErrorJustComplete(errorHandler)
            .switchIfEmpty {
                viewModel.fingerprintEnabled.onNext(false)
            }
            .subscribe()
            .addTo(disposables)
    }

    private fun configureRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun showMissingFingerprint() {
        FingerprintRequiredDialog(
            context!!,
            activityResult,
            viewModel.biometricProvider
        )
            .toObservable()
            .filter { it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.fingerprintEnabled.onNext(true)
                authenticateFingerprint()
            }.addTo(disposables)
    }
}
