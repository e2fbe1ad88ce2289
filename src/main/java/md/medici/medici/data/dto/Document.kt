/*
 * Models a document record whose Instant fields go through InstantSerializer, can be reduced to a
 * ChatDocument, and comes with a helper that sorts a MIME string into VIDEO or DOCUMENT.
 */
package md.medici.medici.data.dto

import java.time.Instant
import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.chat.ChatDocument
import md.medici.medici.utils.serializers.InstantSerializer
import md.medici.files.isMimeTypeVideo

/**
 * Only uid, contentType, name and size have no defaults, so decoding requires them. The class also
 * implements java.io.Serializable.
 */
@Serializable
data class Document(
    val uid: String,
    val version: Int? = null,
    @Serializable(with = InstantSerializer::class)
    val createdAt: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val updatedAt: Instant? = null,
    val ownerId: String? = null,
    val contentType: String,
    val name: String,
    val size: Double,
    val type: DocumentType? = null,
    val status: DocumentStatus? = null,
    val originalLink: String? = null,
    val thumbnailLink: String? = null,
    @Serializable(with = InstantSerializer::class)
    val dateTime: Instant? = null
): java.io.Serializable {

    /**
     * Keeps only uid, type and status, and type and status may still be null.
     */
    fun toChatDocument() = ChatDocument(
        uid,
        type,
        status
    )
}

/**
 * Any string that isMimeTypeVideo does not accept maps to DOCUMENT, so the result is never null.
 */
fun String?.documentType(): DocumentType = when {
    this.isMimeTypeVideo() -> DocumentType.VIDEO
    else -> DocumentType.DOCUMENT
}
