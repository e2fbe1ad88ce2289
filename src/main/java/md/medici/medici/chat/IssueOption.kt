/*
 * Defines the call and cancel actions for a result dialog, each labelled with a string looked up
 * from the given Context when the option is created.
 */
package md.medici.medici.chat

import android.content.Context
import androidx.annotation.IdRes
import com.medici.R
import md.medici.medici.resultDialog.ResultDialogAction

sealed class IssueOption(@IdRes id: Int, override val label: String) : ResultDialogAction {
  class CallIssueOption(context: Context) : IssueOption(R.id.issue_call, context.getString(R.string.call))
  class CancelIssueOption(context: Context) : IssueOption(R.id.issue_close, context.getString(R.string.cancel))
}
