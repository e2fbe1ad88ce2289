/*
 * Maps a MIME type to a preview type, checking PDF, then image, then video, in that order, and
 * falling back to UNKNOWN.
 */
package md.medici.medici.main.documentPreview

import md.medici.files.isMimeTypeImage
import md.medici.files.isMimeTypeVideo

object DocumentPreviewTypeResolver {
    fun fromMimeType(mimeType: String?): DocumentPreviewType {
        return when {
            // Exact, case-sensitive comparison; a null type never matches here.
            mimeType == "application/pdf" -> DocumentPreviewType.PDF
            mimeType.isMimeTypeImage() -> DocumentPreviewType.IMAGE
            mimeType.isMimeTypeVideo() -> DocumentPreviewType.VIDEO

            else -> return DocumentPreviewType.UNKNOWN
        }
    }
}
