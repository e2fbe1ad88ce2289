package md.medici.medici.main.settings.dob

import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.time.LocalDate
import java.util.Optional
import javax.inject.Inject
import md.medici.medici.data.useCases.patients.UpdateBirthDate
import md.medici.medici.data.useCases.patients.UpdateBirthDateHandler
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class DobViewModel @Inject constructor(private val updateBirthDateHandler: UpdateBirthDateHandler): ViewModel() {
	private val registrationSubject = BehaviorSubject.create<Boolean>()
	private val showSaveButtonSubject = BehaviorSubject.create<Boolean>()
	val activityIndicator = RxActivityIndicator()
	val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.save, false)

	val birthday = BehaviorSubject.createDefault(Optional.empty<LocalDate>())

	fun showSaveButton(): BehaviorSubject<Boolean> = showSaveButtonSubject

	fun isRegistration(): BehaviorSubject<Boolean> = registrationSubject

	fun save(): Observable<Unit> {
		val date = birthday.value!!.get()
		return updateBirthDateHandler.execute(UpdateBirthDate(date))
			.trackObservable(activityIndicator)
			.map {}
	}
}
