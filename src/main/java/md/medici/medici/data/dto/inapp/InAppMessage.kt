/*
 * Holds one in-app message, encoded through a custom serializer and also Java-serializable; two
 * messages count as equal when id and notificationTag match, whatever their other fields hold.
 */
package md.medici.medici.data.dto.inapp

import kotlinx.serialization.Serializable

import md.medici.medici.utils.serializers.InAppMessageSerializer

@Serializable(with = InAppMessageSerializer::class)
data class InAppMessage(
    val id: Int,
    val type:  InAppMessageType,

    val title:  String? = null,
    val body:  String? = null,
    val identifier:  String? = null,
    val data:  InAppMessageData? = null,

    var notificationId: Int,
    val notificationTag: String? = null,

    val notify: Boolean? = null,

    val creatorUid:  String? = null,

) : java.io.Serializable {
    override fun equals(other: Any?): Boolean {

        return if (other is InAppMessage) id == other.id && notificationTag == other.notificationTag
        else false

    }

    override fun hashCode(): Int {
        // Hashes only the fields that equals compares, so equal messages share a hash; a null tag
        // counts as 0, e.g. id 5 with no tag hashes to 5.
        return 31 * (notificationTag?.hashCode() ?: 0) + id
    }
}
