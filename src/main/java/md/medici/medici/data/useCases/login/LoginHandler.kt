/*
 * Turns a LoginType into credentials, sends them to the account service and, for each successful
 * response, stores the returned uid and token, starts synchronisation and, for plain-password
 * types, keeps the hashed password. Each response is then re-emitted as a sign-in event carrying
 * the credentials' email. Nothing runs until the returned Observable is subscribed, and an error
 * from the login call skips every side effect.
 */
package md.medici.medici.data.useCases.login

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.analytics.TrackedEvent
import md.medici.medici.data.dto.Credentials
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.repository.AccountService
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.data.storage.UserDataStorage
import md.medici.medici.data.sync.SyncCoordinator
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.utils.SHA512

class LoginHandler @Inject constructor(
    private val authRepository: AccountService,
    private val authStorage: md.medici.medici.data.storage.AuthStorage,
    private val appDataStorage: AppDataStorage,
    private val userDataStorage: UserDataStorage,
    private val profileModel: ProfileModel,
    private val appSynchronizer: SyncCoordinator
) : UseCaseHandler<Observable<TrackedEvent.SignedIn>, Login> {

    override fun execute(useCase: Login): Observable<TrackedEvent.SignedIn> {
        return toCredentials(useCase.type)
            .let { credentials ->
                authRepository.login(credentials)
                    .map {
                        // These writes happen in map, before doOnNext, so the uid and chat token
                        // are already stored when synchronisation starts.
                        appDataStorage.userId = it.uid
                        userDataStorage.userId = it.uid
                        authStorage.chatToken = it.token
                        it
                    }
                    .doOnNext {
                        appSynchronizer.start()
                        // Unlike toCredentials, this when has an else branch, so a new LoginType
                        // subtype still compiles here and skips password storage unless listed.
                        when (useCase.type) {
                            is LoginType.PasswordLogin, is LoginType.UidPasswordLogin -> {
                                // credentials.password is the SHA-512 hash built in toCredentials,
                                // not the text the user typed.
                                profileModel.storePassword(credentials.password)
                            }
                            else -> Unit
                        }
                    }
                    .map { TrackedEvent.SignedIn(credentials.email) }
            }
    }

    companion object {

        // Plain passwords are hashed with SHA-512 before they are sent.
        private fun toCredentials(type: LoginType): Credentials {
            return with(type) {
                // Exhaustive over the sealed LoginType, so a new subtype fails to compile until it
                // is mapped here.
                when (this) {
                    is LoginType.PasswordLogin -> Credentials(login, SHA512().hash(password))
                    is LoginType.HashedPasswordLogin -> Credentials(login, passwordHash)
                    is LoginType.TokenLogin -> Credentials(token = token)
                    is LoginType.TokenIdLogin -> Credentials(googleIdToken = token, googleId = id)
                    is LoginType.UidTokenLogin -> Credentials(token = token, uid = uid)
                    is LoginType.UidPasswordLogin -> Credentials(password = SHA512().hash(password), uid = uid)
                }
            }
        }
    }
}
