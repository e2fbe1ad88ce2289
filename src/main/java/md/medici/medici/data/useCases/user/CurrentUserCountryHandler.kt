package md.medici.medici.data.useCases.user

import io.reactivex.Observable
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.patients.CurrentPatient
import md.medici.medici.data.useCases.patients.CurrentPatientHandler
import javax.inject.Inject

class CurrentUserCountryHandler @Inject constructor(
    private val patientHandler: CurrentPatientHandler
) : UseCaseHandler<Observable<CountryCode>, CurrentUserCountry> {
    /**
     * Maps each current-patient emission to its country code (the patient falls back to US when
     * its country is missing).
     */
    override fun execute(useCase: CurrentUserCountry): Observable<CountryCode> =
        patientHandler
            .execute(CurrentPatient())
            .map { it.countryCode }
}
