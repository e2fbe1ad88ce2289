/*
 * Builds a map from each chat participant's user id to an avatar URL. Each participant gets its
 * own URL stream, and these streams are merged and collected into one HashMap. That map is emitted
 * once, after every participant's stream completes.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.ChatParticipant
import md.medici.medici.data.dto.chat.ChatRole
import md.medici.medici.data.models.ContactsModel
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.utils.Urls

class AvatarsHandler @Inject constructor(
        private val contactsModel: ContactsModel,
        private val appDataStorage: AppDataStorage,
        private val profileModel: ProfileModel
) : UseCaseHandler<Observable<Map<String, String>>, LoadAvatars> {
    override fun execute(useCase: LoadAvatars) = loadChatAvatars(useCase.chat)

    private fun loadChatAvatars(chat: Chat): Observable<Map<String, String>> {
        return Observable.fromIterable(chat.participants)
                .flatMap { participant -> getAvatarUrl(participant).map { participant.userId to it } }
                .collectInto(HashMap<String, String>()) { c, p -> c[p.first] = p.second }
                .map<Map<String, String>> { it }
                .toObservable()
    }

    fun getAvatarUrl(participant: ChatParticipant): Observable<String> {
        // The current user's picture comes from the profile, with null turned into an empty
        // string. take(1) keeps a single value, so this branch completes.
        return if (participant.userId == appDataStorage.userId) profileModel.pictureUrl.map { it.orEmpty() }.take(1)
        else {
            contactsModel.observePhotoVersion(participant.userId)
                    .map {
                        // Other users' URLs are built from their photo version. Roles other than
                        // practitioner or patient get an empty string.
                        when (participant.role) {
                            ChatRole.PRACTITIONER -> Urls.getPractitionerPictureUrl(participant.userId, it)
                            ChatRole.PATIENT -> Urls.getPatientPictureUrl(participant.userId, it)
                            else -> ""
                        }
                    }
        }
    }
}
