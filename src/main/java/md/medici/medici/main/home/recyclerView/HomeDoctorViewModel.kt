/*
 * Binds one practitioner carousel slot into a home doctor card with a rounded avatar, the name,
 * the first specialty and a details line built from the price. The card and its button both report
 * a tap to the listener as a profile request.
 */
package md.medici.medici.main.home.recyclerView

import md.medici.design.utils.dp
import md.medici.design.utils.setCornerRadius
import md.medici.medici.binding.ItemHomeDoctorBinding
import md.medici.medici.data.dto.PractitionerCarouselSlot
import md.medici.medici.data.dto.Thumbnail
import md.medici.medici.data.dto.pictureUrl
import md.medici.medici.main.home.HomeActions
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.loadThumbnail
import md.medici.medici.utils.extensions.rootContext
import md.medici.medici.utils.recyclerView.ViewBinder
import com.medici.R

data class HomeDoctorViewModel(
    val slot: PractitionerCarouselSlot,
    val listener: HomeActions
) : ViewBinder<ItemHomeDoctorBinding> {

    /**
     * identity hashes only the slot uid, while hashCode hashes the whole slot. Each is computed
     * once, on first access.
     */
    val identity by lazy { slot.uid.hashCode() }
    val hashCode by lazy { slot.hashCode() }

    override fun bind(binding: ItemHomeDoctorBinding) {
        binding.avatarView.setCornerRadius(10.dp, 48)
        binding.avatarView.loadThumbnail(Thumbnail(slot.pictureUrl, R.drawable.ic_avatar_landscape))
        binding.nameTextView.setTextIfChanged(slot.prettyName)
        // Gives null when the slot has no specialties, because firstOrNull is used.
        binding.specialtyTextView.setTextIfChanged(slot.specialties.firstOrNull()?.name)
        // The currency symbol goes directly before moneyString, so a symbol "$" and a moneyString
        // "25" give "$25".
        val price = with(slot.pricingModel) { "${currency.symbol}$moneyString" }
        binding.detailsTextView.text = binding.rootContext.getString(R.string.home_doctor_details, price)

        // Both click targets send the same slot and the same avatar view, so the card and the
        // button behave the same.
        binding.button.setOnClickListener {
            listener.onViewProfile(slot, binding.avatarView)
        }
        binding.cardView.setOnClickListener {
            listener.onViewProfile(slot, binding.avatarView)
        }
    }
}
