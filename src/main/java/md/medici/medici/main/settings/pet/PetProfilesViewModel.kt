/*
 * Exposes the pet list sorted by name and runs load, accept and delete requests through use-case
 * handlers, reporting progress to RxActivityIndicator instances. Loading and deleting share
 * activityIndicator. Accepting uses acceptIndicator and also marks the pet's uid in pendingPetIds
 * while the request runs. acceptPet and deletePet return cold observables that do nothing until
 * subscribed, while loadPets subscribes itself.
 */
package md.medici.medici.main.settings.pet

import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import javax.inject.Inject
import md.medici.medici.data.dto.pet.Pet
import md.medici.medici.data.models.PetsModel
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.useCases.pets.AcceptPet
import md.medici.medici.data.useCases.pets.AcceptPetHandler
import md.medici.medici.data.useCases.pets.DeletePet
import md.medici.medici.data.useCases.pets.DeletePetHandler
import md.medici.medici.data.useCases.pets.GetPets
import md.medici.medici.data.useCases.pets.GetPetsHandler
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class PetProfilesViewModel @Inject constructor(
    private val profileModel: ProfileModel,
    private val getPetsHandler: GetPetsHandler,
    private val acceptPetHandler: AcceptPetHandler,
    private val deletePetHandler: DeletePetHandler,
    private val petsModel: PetsModel
) : ViewModel() {

    val activityIndicator = RxActivityIndicator()
    val acceptIndicator = RxActivityIndicator()
    val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.yes)

    /**
     * Emits the set of pet uids with an accept in progress; trackPending mutates this one set and
     * re-emits it.
     */
    val pendingPetIds = BehaviorSubject.createDefault(mutableSetOf<String>())

    /**
     * sortedBy puts null names first, then compares upper-cased names, so "bella", null, "Max"
     * becomes null, "bella", "Max".
     */
    val pets: Observable<List<Pet>> = petsModel.observePets().map {
        it.sortedBy { it.name?.toUpperCase(Locale.getDefault()) }
    }
    /**
     * Only the first id is emitted, then the stream completes.
     */
    val currentUserId = profileModel.currentUserId.take(1)

    fun loadPets(errorHandler: ErrorHandler): Disposable {
        return getPetsHandler.execute(GetPets())
            .trackObservable(activityIndicator)
            .catchErrorJustComplete(errorHandler)
            .subscribe()
    }

    // Keeps petId in pendingPetIds while the source is active
    private fun <T> Observable<T>.trackPending(petId: String): Observable<T> {
        // doOnTerminate covers completion and error, and doOnDispose covers an early unsubscribe,
        // so the uid is removed whichever way the request ends.
        return doOnSubscribe { pendingPetIds.value!!.let { it.add(petId); pendingPetIds.onNext(it) } }
            .doOnTerminate { pendingPetIds.value!!.let { it.remove(petId); pendingPetIds.onNext(it) } }
            .doOnDispose { pendingPetIds.value!!.let { it.remove(petId); pendingPetIds.onNext(it) } }
    }


    /**
     * trackPending comes before catchErrorJustComplete, so an error still reaches it and clears
     * the uid before errorHandler receives it.
     */
    fun acceptPet(pet: Pet, errorHandler: ErrorHandler): Observable<Pet> {
        return acceptPetHandler.execute(AcceptPet(pet.uid))
            .trackPending(pet.uid)
            .trackObservable(acceptIndicator)
            .catchErrorJustComplete(errorHandler)
    }

    /**
     * Unlike the other requests, errors are not caught here and reach the subscriber.
     */
    fun deletePet(pet: Pet): Observable<Unit> {
        return deletePetHandler.execute(DeletePet(pet)).trackObservable(activityIndicator)
    }
}
