package md.medici.medici.data.dto

import md.medici.files.isMimeTypeVideo

/**
 * Never returns E_PRESCRIPTION; anything not judged a video becomes DOCUMENT.
 */
fun String?.documentType(): DocumentType = when {
    this.isMimeTypeVideo() -> DocumentType.VIDEO
    else -> DocumentType.DOCUMENT
}
