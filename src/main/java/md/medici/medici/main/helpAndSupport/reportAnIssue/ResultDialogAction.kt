/*
 * Defines the four buttons a report result dialog can show. Each pairs a view id from R.id with a
 * label read from string resources when it is built. The label overrides the property of the
 * shared resultDialog ResultDialogAction interface, and the id is taken only as a constructor
 * argument.
 */
package md.medici.medici.main.helpAndSupport.reportAnIssue

import android.content.Context
import androidx.annotation.IdRes
import com.medici.R

sealed class ResultDialogAction(@IdRes id: Int, override val label: String) :
    md.medici.medici.resultDialog.ResultDialogAction {
    class RetryAction(context: Context) :
        ResultDialogAction(R.id.issue_retry, context.getString(R.string.retry))

    class DoneAction(context: Context) :
        ResultDialogAction(
            R.id.issue_done,
            context.getString(R.string.done)
        )

    class CloseAction(context: Context) :
        ResultDialogAction(
            R.id.issue_close,
            context.getString(R.string.close)
        )

    class ReportAnotherIssueAction(context: Context) :
        ResultDialogAction(
            R.id.issue_report_another,
            context.getString(R.string.report_another_issue)
        )
}
