/*
 * Holds the editable group name and runs the rename use case with the trimmed name. Its activity
 * indicator tracks the rename so the fragment can show loading on the save button.
 */
package md.medici.medici.chat.group

import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import md.medici.medici.data.useCases.chat.RenameChat
import md.medici.medici.data.useCases.chat.RenameChatHandler
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class GroupNameViewModel @Inject constructor(private val renameChatHandler: RenameChatHandler) : ViewModel() {
    val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.save)
    val activityIndicator = RxActivityIndicator()

    val name: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    /**
     * Reads the current value of the name subject at call time, which never fails because the
     * subject has a default value, and trims it before sending.
     */
    fun renameChat(chatId: String, errorHandler: ErrorHandler) =
        renameChatHandler
            .execute(RenameChat(chatId, name.value!!.trim()))
            .catchErrorJustComplete(errorHandler)
            .trackObservable(activityIndicator)

    // Valid when the trimmed name is not empty and differs from the current chat name.
    fun validate(chatName: String): Observable<Boolean> {
        // The original name is pushed first so that validation starts out false. For example, with
        // chatName "Team", typing " Team " trims to "Team", so the name stays invalid.
        name.onNext(chatName)
        return name
            .map { it.trim() }
            .map {
                it != chatName && it.isNotEmpty()
            }
    }
}
