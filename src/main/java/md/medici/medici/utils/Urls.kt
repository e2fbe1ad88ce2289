/*
 * Builds resource URLs for pictures and documents from ApiConfig.cachedApiUrl. That value is
 * rebuilt from the current environment on every read, so a change of environment shows up in the
 * next URL. The version parameter becomes part of the URL, so a new version gives a different
 * picture URL.
 */
package md.medici.medici.utils

import md.medici.medici.data.dto.chat.ChatParticipant
import md.medici.medici.data.dto.chat.ChatRole
import md.medici.medici.utils.extensions.endSlashed

class Urls {

    companion object {
        fun getPatientPictureUrl(id: String, version: Int): String {
            return "${ApiConfig.cachedApiUrl}patients/$id/picture?version=$version"
        }

        fun getPractitionerPictureUrl(id: String, version: Int): String {
            return "${ApiConfig.cachedApiUrl}practitioners/$id/picture?version=$version"
        }

        /**
         * A null participant, a null role, or any role other than PATIENT and PRACTITIONER yields
         * an empty string.
         */
        fun getParticipantPictureUrl(participant: ChatParticipant?, version: Int): String {
            return participant?.role?.let {
                when (it) {
                    ChatRole.PATIENT -> getPatientPictureUrl(participant.userId, version)
                    ChatRole.PRACTITIONER -> getPractitionerPictureUrl(participant.userId, version)
                    else -> ""
                }
            }.orEmpty()
        }

        fun getPetPictureUrl(id: String, version: Int): String {
            return "${ApiConfig.cachedApiUrl}pets/$id/picture?version=$version"
        }

        fun getDocumentContentUrl(id: String): String {
            return "${ApiConfig.cachedApiUrl}documents/$id/content"
        }

        fun getDocumentThumbUrl(id: String, width: Int): String {
            return "${ApiConfig.cachedApiUrl}documents/$id/thumb?w=$width"
        }

        /**
         * Builds on the given base url instead of the api url, and uses the singular "document"
         * segment.
         */
        fun getDocumentUrl(url: String, id: String): String {
            return "${url.endSlashed()}document/$id/content"
        }
    }

}
