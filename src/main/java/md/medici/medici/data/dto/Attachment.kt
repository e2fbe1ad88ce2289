/*
 * Describes a file reference with optional content type and thumbnail, serializable through both
 * kotlinx.serialization and java.io.Serializable, and derives its preview type on each access.
 */
package md.medici.medici.data.dto

import android.webkit.MimeTypeMap
import kotlinx.serialization.Serializable
import md.medici.medici.main.documentPreview.DocumentPreviewType
import md.medici.medici.main.documentPreview.DocumentPreviewTypeResolver

@Serializable
data class Attachment(
    val url: String,
    val name: String,
    val size: Int,
    val contentType: String? = null,
    val thumbnailUrl: String? = null
) : java.io.Serializable {
    // Uses the content type if present, otherwise the MIME type of the file extension; falls back to IMAGE
    val previewType: DocumentPreviewType
        get() {
            // If contentType is set but the resolver returns null for it, the elvis falls through
            // to the extension lookup rather than straight to IMAGE.
            return contentType?.let {
                DocumentPreviewTypeResolver.fromMimeType(it)
            } ?: run {
                // With no dot in the name, substringAfterLast returns the whole name, so "report"
                // is looked up as extension "report".
                val ext = name.substringAfterLast('.')
                val mime =
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
                mime?.let {
                    DocumentPreviewTypeResolver.fromMimeType(it)
                        ?: DocumentPreviewType.IMAGE
                } ?: DocumentPreviewType.IMAGE
            }
        }
}
