/*
 * Shows the settings screen as a list built from the current patient and sends taps on that list
 * to other screens or to sign out. initView sets up the recycler view, starts loading the current
 * patient and connects the view model's logout indicator to a progress indicator. onResume feeds
 * each patient emission into the adapter and passes the fragment as the action listener, so rows
 * call back into the SettingsNavigator methods below. Subscriptions are kept in disposables or
 * foregroundDisposables.
 */
package md.medici.medici.main.settings

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.medici.R
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import java.util.Optional
import md.medici.medici.MediciActivity
import md.medici.medici.MediciFragment
import md.medici.medici.boarding.start.StartActivity
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.binding.FragmentGenericListBinding
import md.medici.medici.main.contacts.invite.InviteActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import md.medici.medici.main.fragmentContainer.startFragmentContainerActivity
import md.medici.medici.main.helpAndSupport.HelpAndSupportActivity
import md.medici.medici.utils.ActivityIndicatorProvider
import md.medici.medici.utils.ProgressIndicator
import md.medici.medici.utils.Title.ResourceText
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.extensions.startActivity
import md.medici.medici.utils.recyclerView.MediciAdapter

class SettingsFragment : MediciFragment<FragmentGenericListBinding, SettingsViewModel>(
        SettingsViewModel::class.java,
        FragmentGenericListBinding::inflate), TitleProvider, ActivityIndicatorProvider, SettingsNavigator
{
    override val title = ResourceText(resId = R.string.title_activity_settings)

    private val adapter = MediciAdapter<SettingsItemLayout>(SettingsItemLayout.Companion::inflate)

    // Lazy, so the context is read only on first use, here from initView; context!! throws if the
    // fragment is not attached at that moment. The indicator is added to disposables so it is
    // released along with them.
    private val progressIndicator by lazy {
        ProgressIndicator(context = context!!).apply {
            addTo(disposables)
        }
    }

    private fun configureRecyclerView()
    {
        val recyclerView = binding.recyclerView
        recyclerView.run {
            adapter = this@SettingsFragment.adapter
            layoutManager = LinearLayoutManager(this@SettingsFragment.context)
        }
    }

    override val activityIndicator get() = viewModel.activityIndicator

    override fun initView()
    {
        configureRecyclerView()

        // The patient is not returned here; it arrives through viewModel.patient, which onResume
        // observes.
        viewModel.loadCurrentPatient(errorHandler)
                .addTo(disposables)

        viewModel.logoutIndicator.subscribe(progressIndicator)
    }

    override fun onResume()
    {
        super.onResume()

        // Starting with an empty Optional draws the list at once without a patient, before the
        // first patient arrives. The Optional wrapper is needed because RxJava 2 streams cannot
        // carry null items. This runs on every resume, so its subscription is held in
        // foregroundDisposables rather than disposables.
        viewModel.patient
                .map { Optional.of(it) }
                .startWith(Optional.empty())
                .map {
                    SettingsAdapterModel(patient = it.orNull(), actionListener = this)
                }
                .subscribe(adapter::update)
                .addTo(foregroundDisposables)
    }

    // region SettingsNavigator

    override fun showAccount() = FragmentContainerActivityStartItem.ACCOUNT.startFragmentContainerActivity(context = context!!)

    override fun showActivationCodes() = FragmentContainerActivityStartItem.ACTIVATION_CODES.startFragmentContainerActivity(context = context!!)

    override fun showChatTranslation() = FragmentContainerActivityStartItem.CHAT_TRANSLATION.startFragmentContainerActivity(context = context!!)

    override fun showConsultHistory() = FragmentContainerActivityStartItem.CONSULT_HISTORY.startFragmentContainerActivity(context = context!!)

    override fun showFamilyProfiles() = FragmentContainerActivityStartItem.PET_PROFILES.startFragmentContainerActivity(context = context!!)

    override fun showHelp()
    {
        (activity as? MediciActivity<*, *>)?.run {
            startActivity(intent = Intent(this, HelpAndSupportActivity::class.java), finishCurrent = false)
        }
    }

    override fun showInsuranceCards() = FragmentContainerActivityStartItem.INSURANCE_CARDS.startFragmentContainerActivity(context = context!!)

    override fun showInvite()
    {
        InviteActivity.newInstance(context = context!!, contactRole = ContactRole.PATIENT)
                .let { intent ->
                    (activity as MediciActivity<*, *>).inviteContact(intent = intent).subscribe()
                }.addTo(disposables)
    }

    override fun showPayment() = FragmentContainerActivityStartItem.PAYMENT.startFragmentContainerActivity(context = context!!)

    override fun showProfile() = FragmentContainerActivityStartItem.PROFILE.startFragmentContainerActivity(context = context!!)

    override fun signOut()
    {
        // SignOutComposer maps the single Unit to a Boolean, and only true lets logout run. Each
        // value emitted by logout then opens StartActivity with finishCurrent = true, which ends
        // the current activity.
        Observable.just(Unit)
                .compose(SignOutComposer(context = context!!, message = R.string.sign_out_message))
                .filter { it }
                .flatMap { viewModel.logout(errorHandler) }
                .subscribe {
                    (activity as? MediciActivity<*, *>)?.run {
                        startActivity(intent = Intent(this, StartActivity::class.java), finishCurrent = true)
                    }
                }.addTo(disposables)
    }

    // endregion
}
