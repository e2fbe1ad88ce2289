/*
 * Content for the warning dialog shown when a payment hold fails. It has a big warning image,
 * localized title and message, no footer, and call and cancel choices typed as issue options.
 */
package md.medici.medici.chat

import android.content.Context
import com.medici.R
import md.medici.medici.resultDialog.ImageSize
import md.medici.medici.resultDialog.ResultDialogViewModel

class CallTroublingPatientViewModel(context: Context) :
    ResultDialogViewModel<IssueOption> {
    override val image: Int = R.drawable.ic_warning
    override val imageSize: ImageSize = ImageSize.BIG
    override val title: String = context.getString(R.string.payment_hold_fail)
    override val message: String = context.getString(R.string.payment_hold_fail_message)
    override val footer: CharSequence? = null
    /**
     * CallModalComposer lets a call proceed only on a CallIssueOption result, which is the type of
     * this action.
     */
    override val mainAction: IssueOption.CallIssueOption = IssueOption.CallIssueOption(context)
    override val mainActionEnabled: Boolean = true
    override val secondaryAction: IssueOption.CancelIssueOption = IssueOption.CancelIssueOption(context)
}
