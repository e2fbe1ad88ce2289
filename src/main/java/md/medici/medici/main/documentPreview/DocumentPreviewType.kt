package md.medici.medici.main.documentPreview

/**
 * How a document is shown: as a PDF, an image or a video; UNKNOWN is handed to another app.
 */
enum class DocumentPreviewType {
    PDF,
    IMAGE,
    VIDEO,
    UNKNOWN
}
