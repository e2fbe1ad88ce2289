package md.medici.medici.main.contactProfile.card

import com.medici.R
import md.medici.medici.utils.recyclerView.LayoutIdProvider
import md.medici.medici.utils.recyclerView.ViewModelHolder

/**
 * Each subtype supplies the layout it is shown with through getLayoutId.
 */
sealed class ProfileCard(private val layoutId: Int) : LayoutIdProvider {

    override fun getLayoutId(): Int =
            layoutId

    /**
     * Layout id 0 refers to no layout resource.
     */
    class EmptyCard : ProfileCard(0)

    class SingleActionCard(private val viewModel: SingleActionViewModel) : ProfileCard(R.layout.card_profile_single),
            ViewModelHolder {

        override fun getViewModel(): SingleActionViewModel =
                viewModel

    }

    class DoubleActionsCard protected constructor() : ProfileCard(0), ViewModelHolder {

        private lateinit var viewModel: DoubleActionsViewModel

        override fun getViewModel(): DoubleActionsViewModel =
                viewModel

    }

    class InvitationCard(private val viewModel: InvitationViewModel) : ProfileCard(R.layout.card_profile_invitation), ViewModelHolder {

        override fun getViewModel(): InvitationViewModel =
                viewModel

    }

}
