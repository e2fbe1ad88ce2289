/*
 * Supplies the consultation summary screen with reactive data: the consultation with its later
 * updates, the specialty name, and the exported invoice file. Invoice export runs through the
 * export handler, and the resulting FileMeta is cached in this view model so later requests replay
 * it without a new call. activityIndicator tracks only that export.
 */
package md.medici.medici.main.settings.consultSummary

import android.content.Context
import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.Observable
import javax.inject.Inject
import md.medici.files.FileMeta
import md.medici.medici.data.dto.Consultation
import md.medici.medici.data.dto.ConsultationExportType
import md.medici.medici.data.models.ConsultationsModel
import md.medici.medici.data.useCases.practitioners.ConsultationExport
import md.medici.medici.data.useCases.practitioners.ConsultationExportHandler
import md.medici.medici.data.useCases.practitioners.Specialty
import md.medici.medici.data.useCases.practitioners.SpecialtyHandler
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class ConsultSummaryViewModel @Inject constructor(
        private val specialityHandler: SpecialtyHandler,
        private val consultationExportHandler: ConsultationExportHandler,
        private val consultationsModel: ConsultationsModel,
        private val context: Context
) : ViewModel() {
    var fileMeta: FileMeta? = null

    val activityIndicator = RxActivityIndicator()

    /**
     * On the first call fileMeta is null, so the INVOICE export runs and each emitted FileMeta is
     * stored. Later calls emit the cached value, even for a different consultationId, because the
     * cache is not keyed by id.
     */
    fun exportInvoice(consultationId: String): Observable<FileMeta> =
        fileMeta?.let {
            Observable.just(it)
        } ?: consultationExportHandler.execute(ConsultationExport(consultationId, ConsultationExportType.INVOICE))
                .doOnNext { fileMeta = it }
                .trackObservable(activityIndicator)

    /**
     * Emits the given consultation first, followed by the model's updates for it.
     */
    fun observeConsultation(consultation: Consultation): Observable<Consultation> {
        return consultationsModel.observeConsultation(consultation.uid).startWith(consultation)
    }

    fun loadSpeciality(specialityId: String?): Observable<String> {
        // Resolved up front so the same label serves both the null-id branch and the error
        // fallback.
        val practitioner = context.getString(R.string.practitioner)

        return if (specialityId != null) {
            // An empty string is emitted first, so the view starts blank until the specialty name
            // arrives.
            specialityHandler.execute(Specialty(specialityId))
                    .map { it.name }
                    .startWith("")
                    // On error, fall back to the practitioner label
                    .onErrorReturnItem(practitioner)
        } else {
            Observable.just(practitioner)
        }
    }
}
