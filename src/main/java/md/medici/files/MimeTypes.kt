/*
 * String helpers for building file names and classifying MIME types. A null MIME type is never
 * treated as an image or a video.
 */
package md.medici.files

import android.webkit.MimeTypeMap

fun String.fixExtension(mimeType: String?): String {
    var fileName = this
    val map = MimeTypeMap.getSingleton()
    // A name with no dot or an unknown suffix gets the MIME type's extension appended, so "report"
    // with application/pdf becomes "report.pdf".
    if (!map.hasExtension(fileName.substringAfterLast(".", ""))) {
        mimeType?.let {
            map.getExtensionFromMimeType(mimeType)?.let {
                fileName += ".$it"
            }
        }
    }
    return fileName
}

fun String.fixRelativeName() = replace("/", "_")
fun String?.isMimeTypeImage() = this?.startsWith("image/") == true
fun String?.isMimeTypeVideo() = this?.startsWith("video/") == true
