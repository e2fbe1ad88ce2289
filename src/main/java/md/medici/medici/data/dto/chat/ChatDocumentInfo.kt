/*
 * Pairs a Document with a URL string; it is serializable through both kotlinx serialization and
 * java.io.Serializable.
 */
package md.medici.medici.data.dto.chat

import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.Document

@Serializable
data class ChatDocumentInfo(
    val doc: Document,
    val url: String,
) : java.io.Serializable
