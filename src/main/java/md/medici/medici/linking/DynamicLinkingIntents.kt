/*
 * Extension functions that turn a parsed LinkedContent into an Intent for the screen it points to,
 * or null when that function does not handle its type. Each function covers its own group of
 * types, so callers can try them one after another. The fragment-container variants first map the
 * type to a start item.
 */
package md.medici.medici.linking

import android.content.Context
import android.content.Intent
import md.medici.medici.data.linking.LinkedContent
import md.medici.medici.data.linking.LinkedContentType
import md.medici.medici.main.fragmentContainer.FragmentContainerActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import md.medici.medici.main.fragmentContainer.LightFragmentContainerActivity
import md.medici.medici.main.settings.activationCodes.enterActivationCode.EnterActivationCodeActivity

/**
 * Any type outside the nine listed gives a null item, so no intent is built.
 */
fun LinkedContent.toFragmentActivityIntent(context: Context): Intent? {
    val activityItem = when (type) {
                LinkedContentType.Profile -> FragmentContainerActivityStartItem.PROFILE
                LinkedContentType.Account -> FragmentContainerActivityStartItem.ACCOUNT
                LinkedContentType.BillingPayment -> FragmentContainerActivityStartItem.PAYMENT
                LinkedContentType.History -> FragmentContainerActivityStartItem.CONSULT_HISTORY
                LinkedContentType.Insurance -> FragmentContainerActivityStartItem.INSURANCE_CARDS
                LinkedContentType.FamilyProfiles -> FragmentContainerActivityStartItem.PET_PROFILES
                LinkedContentType.AddDoctors -> FragmentContainerActivityStartItem.ADD_DOCTORS
                LinkedContentType.NotificationInbox -> FragmentContainerActivityStartItem.NOTIFICATION_INBOX
                LinkedContentType.Pending -> FragmentContainerActivityStartItem.PENDING_CONTACTS
                else -> null
            }
    return activityItem?.let {
        FragmentContainerActivity.createIntent(context, it)
    }
}

/**
 * Only the first param is used as the code; empty params give null.
 */
fun LinkedContent.toActivationCodeIntent(context: Context): Intent? =
        params.getOrNull(0)?.run { EnterActivationCodeActivity.newIntent(context, this) }

fun LinkedContent.toLightFragmentActivityIntent(context: Context): Intent? {
    val activityItem = when (type) {
        // Welcome is the only type mapped here; every other type returns null.
        LinkedContentType.Welcome -> FragmentContainerActivityStartItem.WELCOME_TUTORIAL
        else -> null
    }
    return activityItem?.let {
        LightFragmentContainerActivity.createIntent(context, it)
    }
}

/**
 * Returns false for every content, whatever its type or params.
 */
fun LinkedContent.isPatientUpload(): Boolean = false

/**
 * Always returns null, so toPremiumIntent also yields null for Announce links.
 */
fun LinkedContent.toAnnouncementIntent(context: Context): Intent? {
    return null
}
