/*
 * Turns one recommended practitioner slot into a doctor search result row: it builds a summary
 * line of price, response time with a clock icon and, when shown, the state, then fills the row's
 * views and sends taps to the listener. Context is fetched from the listener on each read, so the
 * listener must be able to supply one whenever location is first read. Derived values are lazy and
 * computed once per instance.
 */
package md.medici.medici.main.addDoctors.recommendations

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.medici.R
import md.medici.medici.binding.DoctorSearchResultBinding
import md.medici.medici.data.dto.Practitioner
import md.medici.medici.data.dto.PractitionerCarouselSlot
import md.medici.medici.data.dto.pictureUrl
import md.medici.medici.data.dto.prettyString
import md.medici.medici.data.dto.toPractitioner
import md.medici.medici.utils.isPractitionersFlavor
import md.medici.medici.utils.loadAvatar
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.isVisible
import md.medici.medici.utils.extensions.appendedIcon
import md.medici.medici.utils.extensions.getPriceFormatted
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.extensions.toIntOrZero
import md.medici.medici.utils.recyclerView.ViewBinder

data class DoctorRecommendationItemViewModel(
    val recommendation: PractitionerCarouselSlot,
    val listener: RecommendationListener
) : ViewBinder<DoctorSearchResultBinding> {

    /**
     * Identity hashes only the uid, so diffing treats slots with the same uid as the same item,
     * while hashCode covers the whole slot so content changes are still caught.
     */
    val identity: Int by lazy { recommendation.uid.hashCode() }
    val hashCode: Int by lazy { recommendation.hashCode() }
    /**
     * Converted once and shared by both click handlers below.
     */
    val practitioner: Practitioner by lazy { recommendation.toPractitioner() }
    /**
     * Built on first read and then cached, so a later context or pricing change is not reflected;
     * the order is price, separator, then response time with icon.
     */
    val location: CharSequence by lazy { SpannableStringBuilder().apply {
        append(context.getPriceFormatted(recommendation.pricingModel.currency.symbol, recommendation.pricingModel.amount.toIntOrZero()))
        append(" • ")
        append(responseTimeSpanned)

        // State is added only in the practitioners flavor and only when the slot has one;
        // otherwise the line ends at the response time.
        if (isPractitionersFlavor() && recommendation.location.state != null) {
            append(" • ")
            append(recommendation.location.state)
        }
    } }

    /**
     * A getter, so it rebuilds on every read, but it is read only inside the cached location.
     */
    private val responseTimeSpanned: Spanned
        get() = recommendation.responseTime.prettyString(context).appendedIcon(context, R.drawable.ic_clock)

    val context: Context get() = listener.provideContext()

    /**
     * Every optional view's visibility is set on each bind so a reused row never keeps state from
     * an earlier bind.
     */
    override fun bind(binding: DoctorSearchResultBinding) = binding.run {
        avatar.loadAvatar(recommendation.pictureUrl)
        setRootOnClickListener { listener.onPractitionerSelected(practitioner) }
        messageButton.setOnClickListener { listener.onPractitionerSelected(practitioner) }

        nameTextView.setTextIfChanged(recommendation.prettyName)
        // Only the first specialty is shown; an empty list passes null.
        specialtyTextView.setTextIfChanged(recommendation.specialties.firstOrNull()?.name)
        locationTextView.setTextIfChanged(location)

        networksIcon.isVisible = false
        networksCount.isVisible = false
        logo.isVisible = false
        pendingView.isVisible = false

        messageButton.isVisible = true
        addButton.isVisible = false
        progressBar.isVisible = false

        messageButton.setIconResource(R.drawable.ic_arrow_right)
    }
}
