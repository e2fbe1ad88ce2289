/*
 * Maps each screen this app can open in FragmentContainerActivity to the fragment that shows it.
 * getFragment is the single place where the untyped Serializable parameter is cast to the type
 * each screen needs. A caller must pass a param of the right type for its chosen constant, or the
 * cast fails when the activity starts. Several constants open an empty placeholder Fragment.
 */
package md.medici.medici.main.fragmentContainer

import androidx.fragment.app.Fragment
import java.io.Serializable
import java.time.LocalDate
import md.medici.medici.boarding.forgotpassword.ForgotPasswordFragment
import md.medici.medici.boarding.login.LoginFragment
import md.medici.medici.boarding.resetpassword.ResetPasswordFragment
import md.medici.medici.boarding.resetpassword.ResetPasswordParams
import md.medici.medici.boarding.welcome.WelcomeTutorialFragment
import md.medici.medici.chat.group.GroupDetailsFragment
import md.medici.medici.data.dto.Consultation
import md.medici.medici.data.dto.notification.NotificationItem
import md.medici.medici.data.dto.pet.Pet
import md.medici.medici.main.addDoctors.AddDoctorsFragment
import md.medici.medici.main.addDoctors.ProviderLocation
import md.medici.medici.main.addDoctors.doctorsSearchResult.DoctorsSearchResultFragment
import md.medici.medici.main.contacts.pending.allInvites.AllInvitesFragment
import md.medici.medici.main.home.pending.PendingContactsFragment
import md.medici.medici.main.notifications.NotificationInboxFragment
import md.medici.medici.main.notifications.announcements.AnnouncementDetailsFragment
import md.medici.medici.main.settings.account.AccountFragment
import md.medici.medici.main.settings.activationCodes.ActivationCodesFragment
import md.medici.medici.main.settings.chatTranslation.ChatTranslationFragment
import md.medici.medici.main.settings.consultHistory.ConsultHistoryFragment
import md.medici.medici.main.settings.consultSummary.ConsultSummaryFragment
import md.medici.medici.main.settings.dob.DobFragment
import md.medici.medici.main.settings.insuranceCards.InsuranceCardsFragment
import md.medici.medici.main.settings.payment.PaymentFragment
import md.medici.medici.main.settings.pet.PetProfileFragment
import md.medici.medici.main.settings.pet.PetProfilesFragment
import md.medici.medici.main.settings.profile.ProfileFragment
import md.medici.medici.main.settings.tellUsWhy.TellUsWhyFragment

/**
 * The constant is carried as an intent extra, which relies on enums being Serializable.
 */
enum class FragmentContainerActivityStartItem {
    PROFILE,
    ACCOUNT,
    PAYMENT,
    CONSULT_HISTORY,
    CONSULT_SUMMARY,
    ACTIVATION_CODES,
    INSURANCE_CARDS,
    ADD_DOCTORS,
    DOCTORS_SEARCH,
    ALL_INVITES,
    GROUP_DETAILS,
    DOB,
    ANNOUNCEMENT_DETAILS,
    EDIT_RESPONSE_TIME,
    WELCOME_TUTORIAL,
    INVITE_TUTORIAL,
    CHAT_TRANSLATION,
    PET_PROFILE,
    PET_PROFILES,
    TELL_US_WHY,
    PENDING_CONTACTS,
    NOTIFICATION_INBOX,
    VERIFY_EMAIL,
    LOGIN,
    FORGOT_PASSWORD,
    UPLOAD_PATIENT_STATUS,
    RESET_PASSWORD,
    SCHEDULED_MESSAGE;

    /**
     * The when has no else branch, so adding a constant fails to compile until it is given a
     * branch here.
     */
    fun getFragment(param: Serializable?): Fragment =
        when (this) {
            PROFILE -> ProfileFragment()
            ACCOUNT -> AccountFragment()
            PAYMENT -> PaymentFragment()
            CONSULT_HISTORY -> ConsultHistoryFragment()
            // Hard casts such as this one throw if param is null or of another type. For example,
            // a null param for CONSULT_SUMMARY fails here.
            CONSULT_SUMMARY -> ConsultSummaryFragment.newInstance(param as Consultation)
            ACTIVATION_CODES -> ActivationCodesFragment()
            INSURANCE_CARDS -> InsuranceCardsFragment()
            ADD_DOCTORS -> AddDoctorsFragment()
            DOCTORS_SEARCH -> DoctorsSearchResultFragment.newInstance(param as ProviderLocation)
            // The param is ignored, and null is always passed.
            ALL_INVITES -> AllInvitesFragment.newInstance(null)
            GROUP_DETAILS -> GroupDetailsFragment.newInstance(param as String)
            // The safe cast turns a missing or wrong-typed param into null. For example, a String
            // param yields newInstance(null).
            DOB -> DobFragment.newInstance(param as? LocalDate)
            ANNOUNCEMENT_DETAILS -> AnnouncementDetailsFragment.newInstance(param as NotificationItem)
            WELCOME_TUTORIAL -> WelcomeTutorialFragment()
            CHAT_TRANSLATION -> ChatTranslationFragment()
            // A null param is accepted here, but a param of any other type throws.
            PET_PROFILE -> PetProfileFragment.newInstance(param as Pet?)
            PET_PROFILES -> PetProfilesFragment()
            TELL_US_WHY -> TellUsWhyFragment.newInstance(param as String)
            PENDING_CONTACTS -> PendingContactsFragment()
            // A null param is allowed here and for FORGOT_PASSWORD.
            NOTIFICATION_INBOX -> NotificationInboxFragment.newInstance(param as String?)
            LOGIN -> LoginFragment()
            FORGOT_PASSWORD -> ForgotPasswordFragment.newInstance(param as String?)
            RESET_PASSWORD -> ResetPasswordFragment.newInstance(param as ResetPasswordParams)
            // These five constants all return a blank Fragment and ignore param.
            SCHEDULED_MESSAGE,
            VERIFY_EMAIL,
            UPLOAD_PATIENT_STATUS,
            EDIT_RESPONSE_TIME,
            INVITE_TUTORIAL -> androidx.fragment.app.Fragment()
        }
}
