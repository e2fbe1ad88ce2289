/*
 * Holds the data shown in a chat's header row and binds it to an ItemChatHeaderBinding. All
 * constructor values are read-only, two display flags are derived once at construction from the
 * build flavor, and a lazily computed hash combines the values. bind fills the avatar, presence
 * dot and name directly and hands the whole object to helper functions for the intro, specialty
 * and response-time texts.
 */
package md.medici.medici.chat

import android.view.View
import md.medici.medici.binding.ItemChatHeaderBinding
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.ResponseTime
import md.medici.medici.data.dto.payment.Price
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.isPatientsBuild
import md.medici.medici.utils.isPractitionersFlavor
import md.medici.medici.utils.isVisible
import md.medici.medici.utils.loadAvatar
import md.medici.medici.utils.setChatHeaderResponseTime
import md.medici.medici.utils.setChatHeaderSpecialty
import md.medici.medici.utils.setChatIntroMessage
import md.medici.medici.utils.setTextIfChanged

class ChatHeaderMessageViewModel(
    val avatarUrl: String,
    val available: Boolean?,
    val firstName: String?,
    val fullName: String,
    val specialtyName: String?,
    val responseTime: ResponseTime?,
    val isDirect: Boolean,
    val isCollab: Boolean,
    val isPhoneUser: Boolean,
    val isSupport: Boolean,
    val isSelfAdmin: Boolean,
    val isTriage: Boolean,
    val pricingModel: Price?,
    val isSmsPr: Boolean,
    val holdsEnabled: Boolean?,
    val countryCode: CountryCode
) : ViewBinder<ItemChatHeaderBinding> {

    /**
     * Evaluated once when the instance is created, not again on each bind.
     */
    val showResponseTime = isPatientsBuild()
    /**
     * True only in the practitioners flavor and only for a phone user.
     */
    val showInactivePatient = isPractitionersFlavor() && isPhoneUser

    // firstName is not part of the hash
    val hashCode by lazy {
        // A standard multiply-by-31 fold, computed on first access and then cached for the
        // instance. Nullable values such as available or pricingModel contribute 0 when null, so
        // null and a value that hashes to 0 are not told apart.
        var result = avatarUrl.hashCode()
        result = result * 31 + available.hashCode()
        result = result * 31 + fullName.hashCode()
        result = result * 31 + specialtyName.hashCode()
        result = result * 31 + responseTime.hashCode()
        result = result * 31 + isDirect.hashCode()
        result = result * 31 + isCollab.hashCode()
        result = result * 31 + isPhoneUser.hashCode()
        result = result * 31 + isSupport.hashCode()
        result = result * 31 + isSelfAdmin.hashCode()
        result = result * 31 + isTriage.hashCode()
        result = result * 31 + pricingModel.hashCode()
        result = result * 31 + isSmsPr.hashCode()
        result = result * 31 + holdsEnabled.hashCode()
        // The last step returns the value instead of assigning it, which makes it the result of
        // the lazy block.
        result * 31 + countryCode.hashCode()
    }

    override fun bind(binding: ItemChatHeaderBinding) = binding.run {
        avatar.loadAvatar(avatarUrl)
        // A null availability means presence is unknown, so the dot is removed from layout; false
        // keeps it visible but not activated.
        onlineIndicator.visibility = if (available != null) View.VISIBLE else View.GONE
        onlineIndicator.isActivated = available == true
        nameTextView.setTextIfChanged(fullName)
        // These helpers receive the whole view model, so they can depend on any of its fields, not
        // just the ones set above.
        introTextView.setChatIntroMessage(this@ChatHeaderMessageViewModel)
        specialtyTextView.setChatHeaderSpecialty(this@ChatHeaderMessageViewModel)
        responseTimeTextView.setChatHeaderResponseTime(this@ChatHeaderMessageViewModel)
        responseTimeTextView.isVisible = showResponseTime
    }
}
