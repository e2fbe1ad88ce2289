/*
 * Ties each home-list card to its view model and to the layout resource it is drawn with, and
 * gives each card the hashCode and identity values it reports as a DiffableItem. Because the class
 * is sealed, the when blocks over this must cover every subclass, so a new subclass will not
 * compile until both values handle it. The companion maps a layout id back to the matching binding
 * inflate function, which is how a card's layoutId becomes an inflated view.
 */
package md.medici.medici.main.home.recyclerView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.medici.R
import md.medici.medici.binding.HomeButtonBinding
import md.medici.medici.binding.ItemHomeDoctorBinding
import md.medici.medici.binding.HomeEmptyItemBinding
import md.medici.medici.binding.HomeFaqButtonBinding
import md.medici.medici.binding.ItemHomeFindDoctorBinding
import md.medici.medici.binding.ItemHomeLoadingBinding
import md.medici.medici.binding.ItemHomeSectionBinding
import md.medici.medici.binding.ItemHomeTriageBinding
import md.medici.medici.binding.PendingContactItemBinding
import md.medici.medici.utils.recyclerView.DiffableItem
import md.medici.medici.utils.recyclerView.ViewModelHolder

sealed class HomeCardLayout(override val layoutId: Int) : DiffableItem, ViewModelHolder {

    class HomeEmptyCardLayout(override val viewModel: HomeEmptyCardViewModel) : HomeCardLayout(R.layout.item_home_empty)

    class HomeLoadingCardLayout(override val viewModel: HomeLoadingCardViewModel) : HomeCardLayout(R.layout.item_home_loading)

    class HomeDoctorCardLayout(override val viewModel: HomeDoctorViewModel) : HomeCardLayout(R.layout.item_home_doctor)

    class HomeTriageCardLayout(override val viewModel: HomeTriageViewModel) : HomeCardLayout(R.layout.item_home_triage)

    class HomeFindDoctorCardLayout(override val viewModel: HomeFindDoctorViewModel) : HomeCardLayout(R.layout.item_home_find_doctor)

    class HomeSectionCardLayout(override val viewModel: HomeSectionViewModel) : HomeCardLayout(R.layout.item_home_section)

    class PendingContactCardLayout(override val viewModel: PendingContactViewModel) : HomeCardLayout(R.layout.item_pending_contact)

    class HomeButtonCardLayout(override val viewModel: HomeButtonViewModel) : HomeCardLayout(R.layout.item_home_button)

    class HomeFaqItemCardLayout(override val viewModel: HomeFaqItemViewModel) : HomeCardLayout(R.layout.item_home_faq_button)

    // Cards without distinguishing data use fixed values at the bottom of the Int range
    override val hashCode: Int
        get() = when (this) {
            is HomeEmptyCardLayout -> viewModel.hashCode
            is HomeTriageCardLayout -> viewModel.hashCode
            is HomeDoctorCardLayout -> viewModel.hashCode
            is HomeSectionCardLayout -> viewModel.hashCode
            is HomeButtonCardLayout -> viewModel.hashCode
            is HomeFaqItemCardLayout -> viewModel.hashCode
            is PendingContactCardLayout -> viewModel.hashCode
            is HomeLoadingCardLayout -> Int.MIN_VALUE+1
            is HomeFindDoctorCardLayout -> Int.MIN_VALUE
        }

    /**
     * Empty, loading and find-doctor cards each use their own constant from the bottom of the Int
     * range, so all cards of one of these kinds share a single identity. An empty card still
     * reports its view model's hashCode as its hashCode.
     */
    override val identity: Int
        get() = when (this) {
            is HomeEmptyCardLayout -> Int.MIN_VALUE+2
            is HomeTriageCardLayout -> viewModel.identity
            is HomeDoctorCardLayout -> viewModel.identity
            is HomeSectionCardLayout -> viewModel.textRes
            is HomeButtonCardLayout -> viewModel.hashCode
            is HomeFaqItemCardLayout -> viewModel.hashCode
            is PendingContactCardLayout -> viewModel.identity
            is HomeLoadingCardLayout -> Int.MIN_VALUE+1
            is HomeFindDoctorCardLayout -> Int.MIN_VALUE
        }

    companion object {

        /**
         * Returns the inflate function, not a binding. A layout id missing from this list,
         * including one for a new subclass, throws UnsupportedOperationException only when this is
         * called, not at compile time.
         */
        fun inflate(layoutId: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = when (layoutId) {
            R.layout.item_home_empty -> HomeEmptyItemBinding::inflate
            R.layout.item_home_doctor -> ItemHomeDoctorBinding::inflate
            R.layout.item_home_triage -> ItemHomeTriageBinding::inflate
            R.layout.item_home_find_doctor -> ItemHomeFindDoctorBinding::inflate
            R.layout.item_home_loading -> ItemHomeLoadingBinding::inflate
            R.layout.item_home_section -> ItemHomeSectionBinding::inflate
            R.layout.item_home_button -> HomeButtonBinding::inflate
            R.layout.item_home_faq_button -> HomeFaqButtonBinding::inflate
            R.layout.item_pending_contact -> PendingContactItemBinding::inflate
            else -> throw UnsupportedOperationException("$layoutId is not a supported type")
        }
    }
}
