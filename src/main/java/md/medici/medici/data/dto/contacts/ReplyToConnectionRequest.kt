/*
 * Request body that answers a contact's connection request, sent as userTuid plus a lowercase
 * accepted or refused status.
 */
package md.medici.medici.data.dto.contacts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ReplyToConnectionRequest(
	@SerialName("userTuid")
	val contactId: String,
	val status: Status,
) {
	@Serializable
	enum class Status {

		/**
		 * The serial names fix the lowercase wire values, so renaming these constants does not
		 * change the JSON.
		 */
		@SerialName("accepted")
		ACCEPTED,

		@SerialName("refused")
		REFUSED;
		
	}
}
