/*
 * Chat attachment reference: a document uid plus optional type, status and duration, each null
 * when not supplied.
 */
package md.medici.medici.data.dto.chat

import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.DocumentStatus
import md.medici.medici.data.dto.DocumentType

/**
 * Works with kotlinx serialization and with Java object serialization through
 * java.io.Serializable.
 */
@Serializable
data class ChatDocument(
    val uid: String,
    val type: DocumentType? = null,
    val status: DocumentStatus? = null,
    val duration: Long? = null,
) : java.io.Serializable
