/*
 * Holds the editable state of an issue report, its description and attached files, in
 * BehaviorSubjects that start with empty values, so reading their value with !! does not meet
 * null. Files are matched by the display name resolved through the Context. Adding skips a file
 * whose name is already present, and removing drops every file with that name. sendReport reads
 * the current description and files once and passes them to the report handler, and the activity
 * indicator tracks the result; retryReportSending only emits on sendTrigger, and whoever
 * subscribes to it starts a new send.
 */
package md.medici.medici.main.helpAndSupport.reportAnIssue

import android.content.Context
import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import md.medici.files.FileMeta
import md.medici.medici.data.useCases.reporting.ReportAnIssue
import md.medici.medici.data.useCases.reporting.ReportAnIssueHandler
import md.medici.medici.data.useCases.user.CurrentEmailAddress
import md.medici.medici.data.useCases.user.CurrentEmailAddressHandler
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class ReportAnIssueViewModel @Inject constructor(
    private val context: Context,
    private val reportAnIssueHandler: ReportAnIssueHandler,
    private val currentEmailAddressHandler: CurrentEmailAddressHandler
) : ViewModel() {
    val description: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val files: BehaviorSubject<List<FileMeta>> = BehaviorSubject.createDefault(emptyList())
    /**
     * This is a getter, so each read runs the handler again and returns a new Observable.
     */
    val currentEmail: Observable<String?> get() = currentEmailAddressHandler.execute(CurrentEmailAddress())
    val sendTrigger: PublishSubject<Unit> = PublishSubject.create()
    val activityIndicator = RxActivityIndicator()
    val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.send, false)

    fun addFile(fileMeta: FileMeta) {
        val files = files.value!!
        files.firstOrNull { it.getName(context) == fileMeta.getName(context) }?.let { return }
        this.files.onNext(files + fileMeta)
    }

    fun clearData() {
        files.onNext(emptyList())
        description.onNext("")
    }

    fun removeFile(fileMeta: FileMeta) {
        val files = files.value!!
        this.files.onNext(files.filter { it.getName(context) != fileMeta.getName(context) })
    }

    fun retryReportSending() {
        sendTrigger.onNext(Unit)
    }

    fun sendReport(): Observable<Unit> = reportAnIssueHandler.execute(
        ReportAnIssue(
            description.value!!,
            files.value!!
        )
    ).trackObservable(activityIndicator)
}
