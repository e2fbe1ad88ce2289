/*
 * Checks that a login and password belong to the profile already saved on the device. The password
 * is hashed with SHA512 and sent to the account login. The returned uid is then compared with the
 * stored user id. On a match it emits the saved id, the login and the hashed password. On a
 * mismatch, the throw inside map ends the stream with a localized LocalError.
 */
package md.medici.medici.data.useCases.credentials

import android.content.Context

import com.medici.R

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import javax.inject.Inject

import md.medici.medici.data.dto.ConfirmedCredentials
import md.medici.medici.data.dto.Credentials
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.repository.AccountService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.utils.SHA512
import md.medici.medici.utils.AppException.LocalError

class ConfirmCredentialsHandler
@Inject constructor(private val authRepository: AccountService,
                    private val profileModel: ProfileModel,
                    private val context: Context) : UseCaseHandler<Observable<ConfirmedCredentials>, ConfirmCredentials> {

  override fun execute(useCase: ConfirmCredentials): Observable<ConfirmedCredentials> {

    // take(1) keeps only the first stored id, so later changes to it trigger no new comparison.
    val savedProfileId = profileModel.currentUserId.take(1)
    val password = SHA512().hash(useCase.password)
    val credentials = Credentials(useCase.login, password)

    // combineLatest emits only after both sources have emitted. Every login result is checked
    // against that one saved id.
    return Observables.combineLatest(savedProfileId, authRepository.login(credentials)).map {

      val (savedProfileId, confirmedProfileId) = it
      if (savedProfileId != confirmedProfileId.uid)
        throw LocalError(context.getString(R.string.credentials_do_not_match))

      ConfirmedCredentials(savedProfileId, useCase.login, password)
    }
  }
}
