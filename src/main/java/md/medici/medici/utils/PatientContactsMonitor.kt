/*
 * Decides where an invitation or connection push notification should lead and whether its screen
 * is already in front. ActivityTracker supplies the top activity. getLinkedContent maps the
 * notification to the pending contacts list or a doctor profile, and isInvitationOnTop checks for
 * the matching screen.
 */
package md.medici.medici.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import com.medici.R
import md.medici.medici.data.dto.push.PushNotificationType
import md.medici.medici.data.linking.LinkedContent
import md.medici.medici.data.linking.LinkedContentType
import md.medici.medici.inapp.handlers.InvitationMessageData
import md.medici.medici.main.MainActivity
import md.medici.medici.main.contactProfile.doctor.DoctorProfileActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivity
import md.medici.medici.main.home.HomeFragment
import md.medici.medici.main.home.pending.PendingContactsFragment

class PatientContactsMonitor(private val appMonitor: ActivityTracker) : LinkedContentProvider {
    private fun getInvitationFragment(): Fragment? {
        val appActivity: Activity? = appMonitor.getTopActivity()

        // The pending screen counts as on top when MainActivity's top fragment is HomeFragment or
        // when the fragment container holds PendingContactsFragment. Any other activity, or null,
        // gives null.
        return when (appActivity) {
            is MainActivity -> appActivity.getTopFragment() as? HomeFragment
            is FragmentContainerActivity -> appActivity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? PendingContactsFragment
            else -> null
        }
    }

    override fun getLinkedContent(data: InvitationMessageData): LinkedContent {
        // Connection requests always open the pending list. Other types open the sender's doctor
        // profile, and fall back to pending when senderUid is null.
        return if (data.type == PushNotificationType.CONNECTION_REQUEST) {
            LinkedContent(LinkedContentType.Pending)
        } else {
            data.senderUid?.let { LinkedContent(LinkedContentType.DoctorProfile, it) } ?: LinkedContent(LinkedContentType.Pending)
        }
    }

    override fun isInvitationOnTop(data: InvitationMessageData): Boolean {
        return if (data.senderUid != null) {
            val currentActivity = appMonitor.getTopActivity()

            currentActivity is DoctorProfileActivity && currentActivity.userUid == data.senderUid
        } else {
            getInvitationFragment() != null
        }
    }
}
