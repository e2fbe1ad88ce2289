/*
 * Shows a two-tab pager of received and sent invites, optionally limited to one contact role
 * passed in the arguments. The role is read lazily from the arguments and picks both the title and
 * the role handed to each page. The tab layout is placed in the toolbar through toolbarChildView.
 */
package md.medici.medici.main.contacts.pending.allInvites

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.medici.R
import md.medici.medici.MediciFragment
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.binding.FragmentViewPagerBinding
import md.medici.medici.binding.ItemToolbarTabLayoutBinding
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.ToolbarChildViewProvider
import md.medici.medici.viewModel.InjectedViewModel

class AllInvitesFragment :
    MediciFragment<FragmentViewPagerBinding, InjectedViewModel>(InjectedViewModel::class.java, FragmentViewPagerBinding::inflate),
    TitleProvider,
    ReceiverMarker,
    ToolbarChildViewProvider {

    override val title: Title.ResourceText by lazy {
        // A missing role, as from newInstance(null), falls through to the all-invites title.
        val titleRes = when (contactRole) {
            ContactRole.PATIENT -> R.string.patient_invites
            ContactRole.PRACTITIONER -> R.string.doctor_invites
            else -> R.string.all_invites
        }

        Title.ResourceText(titleRes)
    }

    private val tabLayout: TabLayout by lazy {
        ItemToolbarTabLayoutBinding.inflate(layoutInflater).root
    }

    val contactRole: ContactRole? by lazy { arguments?.getSerializable(ContactRole::class.java.simpleName) as? ContactRole }

    private val adapter: AllInvitesPagerAdapter by lazy {
        // context!! throws if this is read before the fragment is attached; it is first read in
        // initView.
        AllInvitesPagerAdapter(context!!, contactRole, childFragmentManager)
    }

    override val toolbarChildView: View get() = tabLayout

    override fun initView() {
        tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = adapter
    }

    companion object {
        fun newInstance(role: ContactRole?) = AllInvitesFragment().also {
            // With a null role no arguments are set, so contactRole reads back null.
            if (role != null) {
                it.arguments = Bundle().apply {
                    putSerializable(ContactRole::class.java.simpleName, role)
                }
            }
        }
    }
}
