/*
 * Extension properties that read flags and identifiers from the nested message and content of a
 * ChatMessage, so callers need not walk that structure themselves. Document details always come
 * from the first entry of the documents list. The id getter hides the two marker constants
 * declared at the bottom.
 */
@file:JvmName("ChatMessageKt")

package md.medici.medici.data.dto.chat

import md.medici.medici.data.dto.DocumentStatus
import md.medici.medici.data.dto.DocumentType

val ChatMessage.isFirst: Boolean
    get() = position == 1
/**
 * Only an explicit true counts, so a null flag reads as false.
 */
val ChatMessage.isAutoReply: Boolean
    get() = message.content.automaticMessage == true
val ChatMessage.isAnnouncementReply: Boolean
    get() = message.content.announcement != null
val ChatMessage.isDocument: Boolean
    get() = message.content.documentId != null
val ChatMessage.isSms: Boolean
    get() = message.content.type == ChatMessageContentType.SMS
val ChatMessage.messageId: String?
    get() = message.msgId
/**
 * Prefers the id inside the content and falls back to the one on the message itself when the
 * content carries none.
 */
val ChatMessage.consultationId: String?
    get() = message.content.consultationId ?: message.consultationId
val ChatMessage.temporaryMessageId: String?
    get() = message.temporaryMessageId
val ChatMessage.documentDuration: Long?
    get() = message.content.documents?.firstOrNull()?.duration
val ChatMessage.documentId: String?
    get() {
        val id = message.content.documentId ?: return null
        // Yields null for the local thumbnail and placeholder markers, so neither marker surfaces
        // as a document id.
        return if (id == LOCAL_THUMBNAIL_DOC_ID || id == PLACEHOLDER_DOC_ID) null else id
    }
val ChatMessage.documentType: DocumentType?
    get() = message.content.documents?.firstOrNull()?.type
/**
 * With no documents list, an empty list, or a null status on the first document, this reports
 * AVAILABLE.
 */
val ChatMessage.documentStatus: DocumentStatus
    get() = message.content.documents?.firstOrNull()?.status ?: DocumentStatus.AVAILABLE

const val PLACEHOLDER_DOC_ID = "placeholder_doc_id"
const val LOCAL_THUMBNAIL_DOC_ID = "local_thumbnail_doc_id"
