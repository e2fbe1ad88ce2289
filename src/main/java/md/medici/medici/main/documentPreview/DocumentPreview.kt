/*
 * Serializable record of a document to preview; previewType is mutable because loading can replace
 * UNKNOWN with a resolved type.
 */
package md.medici.medici.main.documentPreview

import java.io.Serializable
import md.medici.medici.data.dto.DocumentHost

class DocumentPreview(
        var previewType: DocumentPreviewType,
        val host: DocumentHost,
        val documentId: String,
        var name: String?,
        val url: String?,
        val contentType: String? = null
): Serializable
