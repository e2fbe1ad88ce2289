/*
 * Backs a pet profile form used both to create a pet and to edit one. The screen pushes each field
 * into its own BehaviorSubject, and initPet fills them from an existing pet. isFormValid combines
 * those subjects into the save button's enabled state, while createPet and savePetInfo read their
 * current values to build a request. When that request emits a pet, a picture chosen through
 * setAvatar is uploaded for that pet. Network calls are tracked by activityIndicator, and their
 * errors go through catchErrorJustComplete with the caller's ErrorHandler.
 */
package md.medici.medici.main.settings.pet

import android.content.Context
import android.graphics.Bitmap
import android.util.Size

import androidx.lifecycle.ViewModel

import com.medici.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import io.reactivex.functions.Function6
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.time.LocalDate
import java.util.Optional

import javax.inject.Inject

import md.medici.files.FileMeta
import md.medici.medici.data.dto.pet.GenderCode
import md.medici.medici.data.dto.pet.Pet
import md.medici.medici.data.dto.pet.PetType
import md.medici.medici.data.useCases.pets.CreatePet
import md.medici.medici.data.useCases.pets.CreatePetHandler
import md.medici.medici.data.useCases.pets.DeletePet
import md.medici.medici.data.useCases.pets.DeletePetHandler
import md.medici.medici.data.useCases.pets.UpdatePet
import md.medici.medici.data.useCases.pets.UpdatePetHandler
import md.medici.medici.data.useCases.pets.UploadPetPicture
import md.medici.medici.data.useCases.pets.UploadPetPictureHandler
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.extensions.takeIfNotEmpty
import md.medici.medici.utils.extensions.toValidable
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable
import md.medici.medici.validation.rules.NotEmptyRule

class PetProfileViewModel @Inject constructor(
    private val context: Context,
    private val updatePetHandler: UpdatePetHandler,
    private val createPetHandler: CreatePetHandler,
    private val deletePetHandler: DeletePetHandler,
    private val uploadPetPictureHandler: UploadPetPictureHandler
) : ViewModel() {

    val name = BehaviorSubject.createDefault("")
    /**
     * typeCode and genderCode start empty, so combineLatest in formFilled and hasChanges emits
     * nothing until both get a value, and until then the button's valid flag is never set.
     */
    val typeCode = BehaviorSubject.create<PetType>()
    val breed = BehaviorSubject.createDefault<String>("")
    val birthday = BehaviorSubject.createDefault<Optional<LocalDate>>(Optional.empty())
    val genderCode = BehaviorSubject.create<GenderCode>()
    val profilePicture = BehaviorSubject.createDefault("")
    /**
     * Set only by setAvatar after a preview decodes; a present value counts as a change in
     * isFormValid and triggers an upload on save.
     */
    val profilePreview = BehaviorSubject.createDefault<Optional<FileMeta>>(Optional.empty())

    val activityIndicator = RxActivityIndicator()
    val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.save, false)

    // True once every required field has a value.
    private val formFilled = Observable.combineLatest(
        name.toValidable(NotEmptyRule()).map { it.isValid },
        typeCode.map { true },
        birthday.map { it.isPresent },
        genderCode.map { true },
        Function4<Boolean, Boolean, Boolean, Boolean, Boolean> { a, b, c, d -> a && b && c && d }
    )

    // Uploads the chosen preview picture for the saved pet, if one was picked.
    private fun updateProfileImage(
        source: Observable<Pet>,
        errorHandler: ErrorHandler
    ): Observable<Unit> {
        // The preview is read when this chain is built, not when it is subscribed. If one is
        // present, each pet emitted by source is flat-mapped to its upload; if not, each pet is
        // mapped to Unit.
        return profilePreview.value?.orNull()
            ?.let { source.flatMap { pet -> uploadPicture(pet, errorHandler, it) } }
            ?: source.map { }
    }

    private fun uploadPicture(
        pet: Pet,
        errorHandler: ErrorHandler,
        it: FileMeta
    ): Observable<Unit> {
        return uploadPetPictureHandler.execute(UploadPetPicture(pet, it))
            .catchErrorJustComplete(errorHandler)
            .trackObservable(activityIndicator)
    }

    fun createPet(errorHandler: ErrorHandler): Observable<Unit> {
        // The values are read when createPet is called. The !! and get() calls throw if typeCode,
        // genderCode or birthday is still unset, so this relies on the button staying disabled
        // until formFilled is true.
        return updateProfileImage(
            createPetHandler.execute(
                CreatePet(
                    name.value!!,
                    genderCode.value!!,
                    birthday.value!!.get(),
                    typeCode.value!!,
                    breed.value.takeIfNotEmpty()
                )
            ), errorHandler
        )
            .trackObservable(activityIndicator)
            .catchErrorJustComplete(errorHandler)
    }

    fun deletePet(pet: Pet, errorHandler: ErrorHandler): Observable<Unit> {
        return deletePetHandler.execute(DeletePet(pet))
            .catchErrorJustComplete(errorHandler)
            .trackObservable(activityIndicator)
    }

    /**
     * Null fields on the pet leave the current subject value in place, but pictureUrl is pushed
     * without a null check.
     */
    fun initPet(pet: Pet) {
        pet.name?.let { name.onNext(it) }
        pet.typeCode?.let { typeCode.onNext(it) }
        pet.breed?.let { breed.onNext(it) }
        pet.dateOfBirth?.let { birthday.onNext(Optional.of(it)) }
        pet.genderCode?.let { genderCode.onNext(it) }
        profilePicture.onNext(pet.pictureUrl)
    }

    /**
     * The returned Disposable keeps writing buttonLoadingIndicator.valid until the caller disposes
     * it.
     */
    fun isFormValid(pet: Pet?): Disposable {
        // A new pet always counts as changed; an existing one needs at least one edited field.
        var hasChanges = if (pet == null) Observable.just(true) else Observable.combineLatest(
            name.map { it.trim() != pet.name.orEmpty() },
            typeCode.map { it != pet.typeCode },
            birthday.map { it.orNull() != pet.dateOfBirth },
            genderCode.map { it != pet.genderCode },
            breed.map { it.trim() != pet.breed.orEmpty() },
            profilePreview.map { it.isPresent },
            Function6<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean> { a, b, c, d, e, f -> a || b || c || d || e || f }
        )

        // distinctUntilChanged sets valid only when validity actually flips, not on every
        // keystroke.
        return Observables.combineLatest(formFilled, hasChanges)
            .map { it.first && it.second }
            .distinctUntilChanged()
            .doOnNext { buttonLoadingIndicator.valid = it }
            .subscribe()
    }

    fun savePetInfo(pet: Pet, errorHandler: ErrorHandler): Observable<Unit> {
        // Unlike createPet, the current values are passed without !!. An unset typeCode or
        // genderCode is sent as null, and an empty birthday becomes null through orNull.
        return updateProfileImage(
            updatePetHandler.execute(
                UpdatePet(
                    pet.uid,
                    name.value,
                    genderCode.value,
                    birthday.value?.orNull(),
                    typeCode.value,
                    breed = breed.value.takeIfNotEmpty()
                )
            ), errorHandler
        )
            .trackObservable(activityIndicator)
            .catchErrorJustComplete(errorHandler)
    }

    fun setAvatar(
        fileMeta: FileMeta,
        errorHandler: ErrorHandler,
        width: Int,
        height: Int
    ): Observable<Bitmap> {
        // Decoding runs on the io scheduler, and the result is delivered on the main thread. If
        // getPreview returns null, the empty Optional is filtered out, so nothing is emitted and
        // profilePreview keeps its old value.
        return Observable
            .fromCallable {
                Optional.ofNullable(fileMeta.getPreview(context, Size(width, height)))
            }
            .catchErrorJustComplete(errorHandler)
            .filter { it.isPresent }
            .map { it.get() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The file is recorded only after its preview decodes, so a picture that fails to
                // decode is never uploaded by createPet or savePetInfo.
                profilePreview.onNext(Optional.of(fileMeta))
            }

    }
}
