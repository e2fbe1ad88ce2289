/*
 * Sends the patient's auto-translate setting to PatientService2, attaching the device language
 * only when the stored patient lacks a supported one. Each server response first clears cached
 * chat translations and is then posted to ProfileModel. The result is reduced to Unit.
 */
package md.medici.medici.data.useCases.translate

import io.reactivex.Observable
import md.medici.medici.data.dto.Language
import md.medici.medici.data.dto.PatientUpdate
import md.medici.medici.data.models.ChatMessagesModel
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.repository.PatientService2
import md.medici.medici.data.useCases.UseCaseHandler
import javax.inject.Inject

class UpdateAutoTranslateHandler @Inject constructor(
    private val repository: PatientService2,
    private val profileModel: ProfileModel,
    private val chatMessagesModel: ChatMessagesModel
) : UseCaseHandler<Observable<Unit>, UpdateAutoTranslate> {

    override fun execute(useCase: UpdateAutoTranslate): Observable<Unit> {
        val deviceLanguage = Language.deviceOrDefault
        // Only send the device language when the patient has no supported language yet
        val language = if (profileModel.patient?.language?.isSupported == true) {
            null
        } else {
            // For example, a patient whose language is null or unsupported gets the device
            // language, or the default, sent along.
            deviceLanguage
        }

        return PatientUpdate(language = language, autoTranslate = useCase.enabled)
            .let { repository.updatePatient(it) }
            .doOnNext { chatMessagesModel.clearTranslations() }
            .doOnNext(profileModel::postPatient)
            .map { }
    }
}
