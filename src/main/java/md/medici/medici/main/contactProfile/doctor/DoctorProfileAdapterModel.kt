/*
 * Builds the ordered list of rows for a practitioner's profile screen from a Practitioner, a hold
 * duration and an availability flag. All text is resolved once in the init block, where strings
 * are localized through the Context and wrapped as plain, resource or spanned Titles. Each row
 * pairs an EmptyTextViewModel with a lambda that picks the TextView out of the row's binding. The
 * rows are grouped under section headers for summary, pricing, availability and, optionally, how
 * consults work. The finished rows are frozen into an array for the AdapterModel.
 */
package md.medici.medici.main.contactProfile.doctor

import android.content.Context

import com.medici.R

import md.medici.medici.binding.ItemContactProfileParagraphBinding
import md.medici.medici.binding.ItemContactProfileSectionBinding
import md.medici.medici.binding.TextLineBinding
import md.medici.medici.data.dto.Practitioner
import md.medici.medici.data.dto.ResponseTime
import md.medici.medici.data.dto.getOrDefault
import md.medici.medici.data.dto.prettyString
import md.medici.medici.main.contactProfile.ContactProfileItemLayout
import md.medici.medici.utils.Title
import md.medici.medici.utils.extensions.bold
import md.medici.medici.utils.extensions.boldBefore
import md.medici.medici.utils.extensions.getPriceFormatted
import md.medici.medici.utils.extensions.takeIfNotEmpty
import md.medici.medici.utils.isPractitionersFlavor
import md.medici.medici.utils.recyclerView.AdapterModel
import md.medici.medici.utils.recyclerView.models.EmptyTextViewModel
import md.medici.medici.utils.recyclerView.models.SpannableItemViewModel

class DoctorProfileAdapterModel(
    context: Context,
    practitioner: Practitioner,
    holdDuration: ResponseTime,
    available: Boolean,
    onHelpCenterClick: () -> Unit,
) : AdapterModel<ContactProfileItemLayout> {
    /**
     * Fixed at construction and holds 7 to 10 rows: 7 that are always added, 1 more when a price
     * summary exists, and 2 more when a consults explanation is built.
     */
    override val items: Array<ContactProfileItemLayout>

    init {
        val items = mutableListOf<ContactProfileItemLayout>()

        val summary = practitioner.biography?.summary ?: "-"
        // A null pricingModel, or a formatter that returns null for a paid model, falls back to
        // "0". A free model shows the no-charge text.
        val price = practitioner.pricingModel?.let { pricingModel ->
            when (pricingModel.isFree) {
                true -> context.getString(R.string.no_charge)
                false -> context.getPriceFormatted(pricingModel) ?: "0"
            }
        } ?: "0"
        // Only non-free prices, including the "0" fallback, are wrapped in the base-rate template,
        // so a null pricingModel shows the base rate of "0". A free price is shown as is.
        val basePrice = if (practitioner.pricingModel?.isFree != true) {
            context.getString(R.string.profile_base_rate, price)
        } else price
        val responseTime = practitioner.responseTime.getOrDefault().prettyString(context)
        var responseTimeExplanation = context.getString(R.string.profile_response_time_label, responseTime)
        val availabilityStatus = if (available) context.getString(R.string.available_for_consults) else {
            // A blank or missing away message falls back to the generic unavailable text, so the
            // status line is never empty.
            practitioner.awayMessage?.takeIf(String::isNotBlank) ?: context.getString(R.string.profile_availability_unavailable)
        }
        val availabilityStatusExplanation = context.getString(R.string.profile_status_label, availabilityStatus)
        val priceSummary = practitioner.pricingModel?.summary?.takeIfNotEmpty()
        // When isPractitionersFlavor() is true this stays null, which later drops both the "how
        // consults work" header and its paragraph.
        val consultsExplanation = if (isPractitionersFlavor()) null else {
            // A null holdsEnabled counts as disabled, so the free explanation is used unless holds
            // are explicitly enabled on a model that is not free. Only then is holdDuration
            // formatted into the text.
            val explanation = if (practitioner.pricingModel?.isFree == true || practitioner.holdsEnabled != true)
                context.getString(R.string.profile_consults_explanation_free)
            else context.getString(
                R.string.profile_consults_explanation,
                holdDuration.prettyString(context)
            )

            // The help-center link text is passed with onHelpCenterClick, so tapping the link
            // calls back into the caller.
            SpannableItemViewModel(
                message = explanation,
                link = context.getString(R.string.profile_consults_explanation_help_center),
                onClick = onHelpCenterClick
            )
        }

        items += ContactProfileItemLayout.Section(
            EmptyTextViewModel(Title.ResourceText(R.string.personal_summary)) { binding: ItemContactProfileSectionBinding ->
                binding.textView
            }
        )

        items += ContactProfileItemLayout.Paragraph(
            EmptyTextViewModel(Title.PlainText(summary), R.id.profile_personal_summary) { binding: ItemContactProfileParagraphBinding ->
                binding.textView
            }
        )

        items += ContactProfileItemLayout.Section(
            EmptyTextViewModel(Title.ResourceText(R.string.profile_pricing)) { binding: ItemContactProfileSectionBinding ->
                binding.textView
            }
        )

        items += ContactProfileItemLayout.TextLine(
            EmptyTextViewModel(Title.SpannedText(basePrice.bold()), R.id.profile_pricing) { binding: TextLineBinding ->
                binding.textView
            }
        )

        // Added only when the pricing model has a summary that passes takeIfNotEmpty, and it sits
        // directly under the base price line.
        priceSummary?.let {
            items += ContactProfileItemLayout.TextLine(
                EmptyTextViewModel(Title.PlainText(it), R.id.profile_pricing_summary) { binding: TextLineBinding ->
                    binding.textView
                }
            )
        }

        items += ContactProfileItemLayout.Section(
            EmptyTextViewModel(Title.ResourceText(R.string.availability)) { binding: ItemContactProfileSectionBinding ->
                binding.textView
            }
        )

        // The whole sentence comes from the label template, and boldBefore receives the inserted
        // response time so that value can be styled inside it.
        items += ContactProfileItemLayout.TextLine(
            EmptyTextViewModel(
                Title.SpannedText(responseTimeExplanation.boldBefore(responseTime)),
                R.id.profile_response_time
            ) { binding: TextLineBinding -> binding.textView }
        )

        items += ContactProfileItemLayout.TextLine(
            EmptyTextViewModel(
                Title.SpannedText(
                    availabilityStatusExplanation.boldBefore(availabilityStatus)
                ),
                R.id.profile_availability_status
            ) { binding: TextLineBinding -> binding.textView }
        )

        // The header and its paragraph are added together, so neither appears without the other.
        consultsExplanation?.let {
            items += ContactProfileItemLayout.Section(
                EmptyTextViewModel(Title.ResourceText(R.string.how_consults_works)) { binding: ItemContactProfileSectionBinding ->
                    binding.textView
                }
            )

            items += ContactProfileItemLayout.SpannableParagraph(it)
        }

        // The order of additions above is the display order of the rows.
        this.items = items.toTypedArray()
    }
}
