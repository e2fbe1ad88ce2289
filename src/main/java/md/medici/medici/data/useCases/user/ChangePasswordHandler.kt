/*
 * Changes the patient's password by sending SHA-512 hashes of the old and new passwords to
 * PatientService2. On each response it stores the returned token as the chat token, deletes the
 * cipher store and saves the new password in ProfileModel, then reduces the result to Unit.
 */
package md.medici.medici.data.useCases.user

import io.reactivex.Observable
import md.medici.medici.data.dto.ChangePasswordRequest
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.repository.PatientService2
import md.medici.medici.data.storage.AuthStorage
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.utils.SHA512
import md.medici.medici.utils.biometric.CipherStorage
import javax.inject.Inject

class ChangePasswordHandler @Inject constructor(
    private val patientRepository: PatientService2,
    private val authStorage: AuthStorage,
    private val profileModel: ProfileModel,
    private val cipherStorage: CipherStorage
) : UseCaseHandler<Observable<Unit>, ChangePassword> {

    override fun execute(useCase: ChangePassword): Observable<Unit> =
        ChangePasswordRequest(
            oldPassword = SHA512().hash(useCase.oldPassword),
            newPassword = SHA512().hash(useCase.newPassword)
        ).let { request ->
            patientRepository.changePassword(request)
                .doOnNext {
                    authStorage.chatToken = it.token
                    cipherStorage.deleteStore()
                    // request.newPassword already holds the hash, so the hashed value is what gets
                    // stored, not the entered text.
                    profileModel.storePassword(request.newPassword)
                }
                .map { }
        }
}
