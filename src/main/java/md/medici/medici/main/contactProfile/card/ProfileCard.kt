/*
 * Defines the closed set of profile card kinds, each carrying a layout id. Every kind except
 * EmptyCard also exposes a view model through ViewModelHolder.
 */
package md.medici.medici.main.contactProfile.card

import com.medici.R
import md.medici.medici.utils.recyclerView.LayoutIdProvider
import md.medici.medici.utils.recyclerView.ViewModelHolder

/**
 * Each subtype supplies the layout it is shown with through layoutId.
 */
sealed class ProfileCard(override val layoutId: Int) : LayoutIdProvider {

    class EmptyCard : ProfileCard(0)

    class SingleActionCard(override val viewModel: SingleActionViewModel) : ProfileCard(R.layout.card_profile_single),
            ViewModelHolder

    class DoubleActionsCard protected constructor() : ProfileCard(0), ViewModelHolder {

        /**
         * lateinit with a private setter, so only this class can assign it; reading it before
         * assignment throws UninitializedPropertyAccessException.
         */
        override lateinit var viewModel: DoubleActionsViewModel
            private set

    }

    class InvitationCard(override val viewModel: InvitationViewModel) : ProfileCard(R.layout.card_profile_invitation), ViewModelHolder

}
