/*
 * Models the two outcomes of sending an issue report as data for a result dialog: a success
 * variant and a failure variant. Each variant reads its title, message and button labels from
 * string resources through the given Context when it is built. Both keep the default big image, no
 * footer and an enabled main action.
 */
package md.medici.medici.main.helpAndSupport.reportAnIssue

import android.content.Context
import com.medici.R
import md.medici.medici.resultDialog.ImageSize
import md.medici.medici.resultDialog.ResultDialogViewModel

sealed class ReportAnIssueDialogResult(
    override val image: Int,
    override val imageSize: ImageSize = ImageSize.BIG,
    override val title: String,
    override val message: String,
    override val footer: CharSequence? = null,
    override val mainAction: ResultDialogAction,
    override val mainActionEnabled: Boolean = true,
    override val secondaryAction: ResultDialogAction
) : ResultDialogViewModel<ResultDialogAction> {
    class ReportSentResult(context: Context, email: String?) : ReportAnIssueDialogResult(
        image = R.drawable.ic_success_themed,
        title = context.getString(R.string.report_sent),
        message = String.format(context.getString(R.string.report_sent_description), email),
        mainAction = ResultDialogAction.DoneAction(context),
        secondaryAction = ResultDialogAction.ReportAnotherIssueAction(context)
    )

    class ReportNotSentResult(context: Context) : ReportAnIssueDialogResult(
        image = R.drawable.fail,
        title = context.getString(R.string.report_not_sent),
        message = context.getString(R.string.report_not_sent_description),
        mainAction = ResultDialogAction.RetryAction(context),
        secondaryAction = ResultDialogAction.CloseAction(context)
    )
}
