/*
 * Supplies the two invite pages, received first and sent second, each built for the same optional
 * role, along with localized tab titles.
 */
package md.medici.medici.main.contacts.pending.allInvites

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.medici.R
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.main.contacts.pending.allInvites.received.ReceivedInvitesFragment
import md.medici.medici.main.contacts.pending.allInvites.sent.SentInvitesFragment

// behavior 1: only the fragment of the current page is resumed
class AllInvitesPagerAdapter(
    private val context: Context,
    private val role: ContactRole?,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, 1) {

    override fun getCount() = 2

    /**
     * Any position other than 0 yields the sent page, which relies on getCount returning 2; for
     * example, position 1 gives SentInvitesFragment.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> ReceivedInvitesFragment.newInstance(role)
            else -> SentInvitesFragment.newInstance(role)
        }
    }

    /**
     * Uses the same split of 0 versus any other position as getItem, so each title stays paired
     * with its page.
     */
    override fun getPageTitle(position: Int): String {
        return when (position) {
            0 -> context.getString(R.string.received)
            else -> context.getString(R.string.sent)
        }
    }
}
