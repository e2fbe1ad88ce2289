/*
 * Holds the pet id, the reason text, and the loading state for the tell-us-why screen.
 * submitReason reads the current reason once and sends it with petId as a RejectPet request. The
 * request is tracked by activityIndicator. Errors are handed to the given ErrorHandler, and the
 * result is emitted as Unit.
 */
package md.medici.medici.main.settings.tellUsWhy

import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import md.medici.medici.data.models.PetsModel
import md.medici.medici.data.useCases.pets.RejectPet
import md.medici.medici.data.useCases.pets.RejectPetHandler
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class TellUsWhyViewModel @Inject constructor(
    petsModel: PetsModel,
    private val rejectPetHandler: RejectPetHandler
) : ViewModel() {

    /**
     * Set by the fragment in initView; it must be assigned before submitReason runs.
     */
    lateinit var petId: String
    val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.submit)
    val activityIndicator = RxActivityIndicator()
    val reasonText = BehaviorSubject.createDefault("")

    /**
     * take(1) snapshots the reason at click time and completes. Because of this, typing after a
     * click does not send another rejection. Tracking is applied before catchErrorJustComplete, so
     * the loading state covers the request itself. map drops the handler's result to Unit for the
     * fragment.
     */
    fun submitReason(errorHandler: ErrorHandler) =
        reasonText.take(1)
            .flatMap { rejectPetHandler.execute(RejectPet(petId, it)) }
            .trackObservable(activityIndicator)
            .catchErrorJustComplete(errorHandler)
            .map { }
}
