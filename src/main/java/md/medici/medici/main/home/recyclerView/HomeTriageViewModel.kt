/*
 * Binds a carousel slot to a triage card, sizing the card and sending button and card taps to
 * launch that slot's triage chat.
 */
package md.medici.medici.main.home.recyclerView

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.medici.R
import md.medici.medici.binding.ItemHomeTriageBinding
import md.medici.medici.data.dto.PractitionerCarouselSlot
import md.medici.medici.main.home.HomeActions
import md.medici.medici.utils.extensions.rootContext
import md.medici.medici.utils.recyclerView.ViewBinder

data class HomeTriageViewModel(
    val slot: PractitionerCarouselSlot,
    val listener: HomeActions,
    val showBigCard: Boolean = false,
) : ViewBinder<ItemHomeTriageBinding> {

    /**
     * Depends only on the slot uid, so two models with equal uids share an identity.
     */
    val identity by lazy {
        slot.uid.hashCode()
    }

    /**
     * Mixes in showBigCard, so the same slot shown at a different size gives a different value.
     */
    val hashCode by lazy {
        slot.hashCode() * 31 + showBigCard.hashCode()
    }

    override fun bind(binding: ItemHomeTriageBinding) = binding.run {
        card.layoutParams.width = if (showBigCard) {
            MATCH_PARENT
        } else {
            rootContext.resources.getDimensionPixelSize(R.dimen.item_home_width)
        }

        button.setOnClickListener { listener.onLaunchTriageChat(slot) }

        card.setOnClickListener { listener.onLaunchTriageChat(slot) }
    }
}
