/*
 * Turns a chat message's info status (missing or provided) into the title, description, button
 * label, mood and click state of a statement row, which the delegate then draws. Every value is
 * fixed at construction from props, the build flavor and isMine, so a changed input needs a new
 * instance. hashCode condenses the shown content into a single number.
 */
package md.medici.medici.chat

import java.time.Instant
import android.view.View
import com.medici.R
import md.medici.medici.binding.ItemChatStatementBinding
import md.medici.medici.chat.viewBinders.StatementMood
import md.medici.medici.chat.viewBinders.StatementViewModel
import md.medici.medici.data.dto.MessageInfoStatus
import md.medici.medici.utils.ChatMessageDisplayProps
import md.medici.medici.utils.ChatMessageDisplayPropsProvider
import md.medici.medici.utils.DayIdProvider
import md.medici.medici.utils.Title
import md.medici.medici.utils.isPatientsBuild
import md.medici.medici.utils.isPractitionersFlavor
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.recyclerView.ViewBinderDelegate

class MissingInfoMessageViewModel(
    override val props: ChatMessageDisplayProps,
    val delegate: ViewBinderDelegate<ItemChatStatementBinding, MissingInfoMessageViewModel>,
    isMine: Boolean? = null,
    override val onClick: ((View) -> Unit)? = null
) : ChatMessageDisplayPropsProvider,
    DayIdProvider,
    ViewBinder<ItemChatStatementBinding>,
    StatementViewModel {

    /**
     * Any status other than PROVIDED or MISSING leaves both flags false, so titleText and
     * statusText both become null.
     */
    private val infoStatus = props.message.message.content.infoStatus
    private val isProvided = infoStatus == MessageInfoStatus.PROVIDED
    private val isMissing = infoStatus == MessageInfoStatus.MISSING


    override val titleText: Title.ResourceText? = when {
        isMissing -> Title.ResourceText(R.string.patient_info_missing_title)
        isProvided -> Title.ResourceText(R.string.patient_info_provided_title)
        else -> null
    }

    override val statusText: Title.ResourceText? = when {
        // Branches are checked top-down: a patients build always gets the full missing
        // description, otherwise only isMine == true does; isMine false or the null default falls
        // through to the partial text.
        isPatientsBuild() && isMissing -> Title.ResourceText(R.string.patient_info_missing_description)
        isMissing && isMine == true -> Title.ResourceText(R.string.patient_info_missing_description)
        isMissing && isMine != true -> Title.ResourceText(R.string.patient_info_missing_description_partial)
        isProvided -> Title.ResourceText(R.string.patient_info_provided_description)
        else -> null
    }

    override val hasLearnMore: Boolean = false

    override val isClickable = onClick != null

    /**
     * Only a practitioners flavor with provided info shows the e-prescribe label; every other
     * case, including missing info, shows the add-details label.
     */
    override val buttonText: Title.ResourceText = if (isPractitionersFlavor() && isProvided) {
        Title.ResourceText(R.string.e_prescribe)
    } else {
        Title.ResourceText(R.string.add_erx_details)
    }

    override val dayTime: ChatMessageDisplayProps = props

    override val mood: StatementMood = if (isProvided) StatementMood.HAPPY else StatementMood.SAD

    /**
     * Computed once, on first read, when construction has already set titleText and statusText;
     * each step is h = 31 * h + part, with 0 for a null part.
     */
    val hashCode: Int by lazy {
        // onClick is left out of the hash
        var h = props.getStableHash()
        h = 31 * h + (statusText?.hashCode() ?: 0)
        h = 31 * h + (titleText?.hashCode() ?: 0)
        h = 31 * h + (instant?.hashCode() ?: 0)
        h
    }

    override val instant: Instant? get() = props.instant

    override fun bind(binding: ItemChatStatementBinding) {
        delegate.bind(binding, this)
    }
}
