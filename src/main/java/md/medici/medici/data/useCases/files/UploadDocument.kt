/*
 * Names a file to upload as a general document and yields the created Document.
 */
package md.medici.medici.data.useCases.files

import io.reactivex.Observable
import md.medici.files.FileMeta
import md.medici.medici.data.dto.Document
import md.medici.medici.data.useCases.UseCase

class UploadDocument(
    val fileMeta: FileMeta
) : UseCase<Observable<Document>>
