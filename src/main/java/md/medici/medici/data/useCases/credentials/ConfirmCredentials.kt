/*
 * Carries the plain login and password that ConfirmCredentialsHandler checks against the saved
 * profile.
 */
package md.medici.medici.data.useCases.credentials

import io.reactivex.Observable

import md.medici.medici.data.dto.ConfirmedCredentials
import md.medici.medici.data.useCases.UseCase

class ConfirmCredentials(val login: String, val password: String) : UseCase<Observable<ConfirmedCredentials>>
