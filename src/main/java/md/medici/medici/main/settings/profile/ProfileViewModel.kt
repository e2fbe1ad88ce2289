/*
 * Exposes the patient profile and runs profile edits through use-case handlers, each returning an
 * Observable that the caller subscribes to. Fetching the patient and updating gender or location
 * pass through trackObservable with activityIndicator, so that one indicator covers them;
 * updatePharmacy returns the handler's Observable unchanged. Avatar uploads run under the
 * "TASK_AVATAR_UPLOAD" task in taskManager, and isUploading observes that same key, so the two
 * strings must stay equal.
 */
package md.medici.medici.main.settings.profile

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import javax.inject.Inject
import md.medici.files.FileMeta
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.Gender
import md.medici.medici.data.dto.Location
import md.medici.medici.data.dto.Patient
import md.medici.medici.data.dto.Pharmacy
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.task.TaskManager
import md.medici.medici.data.useCases.patients.CurrentPatient
import md.medici.medici.data.useCases.patients.CurrentPatientHandler
import md.medici.medici.data.useCases.patients.UpdateGender
import md.medici.medici.data.useCases.patients.UpdateGenderHandler
import md.medici.medici.data.useCases.picture.UploadPicture
import md.medici.medici.data.useCases.picture.UploadPictureHandler
import md.medici.medici.data.useCases.user.UpdateLocation
import md.medici.medici.data.useCases.user.UpdateLocationHandler
import md.medici.medici.data.useCases.user.UpdatePharmacy
import md.medici.medici.data.useCases.user.UpdatePharmacyHandler
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.TaskComposer
import md.medici.medici.utils.rx.trackObservable

class ProfileViewModel @Inject constructor(
    private val taskManager: TaskManager,
    private val profileModel: ProfileModel,
    private val currentPatientHandler: CurrentPatientHandler,
    private val updateGenderHandler: UpdateGenderHandler,
    private val updateLocationHandler: UpdateLocationHandler,
    private val updatePharmacyHandler: UpdatePharmacyHandler,
    private val uploadPictureHandler: UploadPictureHandler
) : ViewModel() {

    /**
     * uploadAvatar reads this stream too, taking only its first patient.
     */
    val patient: Observable<Patient> = profileModel.observePatient()

    val activityIndicator: RxActivityIndicator = RxActivityIndicator()

    val isUploading: Observable<Boolean> = taskManager.observeActivity("TASK_AVATAR_UPLOAD")

    /**
     * This getter returns the same patient stream rather than a new one from profileModel.
     */
    val patientObservable: Observable<Patient> get() = patient

    fun fetchPatient(): Observable<Patient> = currentPatientHandler.execute(CurrentPatient(dataSource = DataSource.NETWORK_ONLY)).trackObservable(activityIndicator)

    fun updateGender(gender: Gender): Observable<Patient> = updateGenderHandler.execute(UpdateGender(gender = gender)).trackObservable(activityIndicator)

    fun updateLocation(location: Location): Observable<Unit> = updateLocationHandler.execute(UpdateLocation(location)).trackObservable(activityIndicator)

    fun updatePharmacy(pharmacy: Pharmacy): Observable<Unit> = updatePharmacyHandler.execute(UpdatePharmacy(pharmacy = pharmacy))

    /**
     * take(1) reads the current picture URL once, to pass as cacheKey. Without it, every later
     * patient emission would start another upload.
     */
    fun uploadAvatar(fileMeta: FileMeta) = patient
        .take(1)
        .flatMap { uploadPictureHandler.execute(UploadPicture(fileMeta = fileMeta, cacheKey = it.pictureUrl)) }
        .map { profileModel.postSelfPatient(); }
        .compose<Unit>(TaskComposer(taskManager, "TASK_AVATAR_UPLOAD"))
}
