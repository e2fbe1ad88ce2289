package md.medici.medici.data.useCases.consultations

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.data.models.ConsultationsModel
import md.medici.medici.data.repository.ConsultationService
import md.medici.medici.data.useCases.UseCaseHandler

class ConsultationNotesHandler @Inject constructor(
    private val consultationsRepository: ConsultationService,
    private val consultationsModel: ConsultationsModel
) : UseCaseHandler<Observable<Unit>, ConsultationNotes> {
    /**
     * Notes are stored on Schedulers.io(), then subscribers get a bare Unit on the Android main
     * thread, because map {} drops the notes.
     */
    override fun execute(useCase: ConsultationNotes): Observable<Unit> =
        consultationsRepository.getConsultationNotes(useCase.consultationId)
            .observeOn(Schedulers.io())
            .doOnNext { consultationsModel.insertConsultationNotes(useCase.consultationId, it.notes) }
            .observeOn(AndroidSchedulers.mainThread())
            .map {}
}
