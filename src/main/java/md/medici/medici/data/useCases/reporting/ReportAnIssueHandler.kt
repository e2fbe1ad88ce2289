/*
 * Builds a multipart form from a ReportAnIssue and hands its parts to
 * SupportService.requestSupport. The form is assembled inside map, so nothing is built until the
 * returned Observable is subscribed.
 */
package md.medici.medici.data.useCases.reporting

import android.content.Context
import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.FileMetaRequestBody
import md.medici.medici.data.repository.SupportService
import md.medici.medici.data.useCases.UseCaseHandler
import okhttp3.MultipartBody

class ReportAnIssueHandler @Inject constructor(
    private val context: Context,
    private val reportingRepository: SupportService
) : UseCaseHandler<Observable<Unit>, ReportAnIssue> {

    override fun execute(useCase: ReportAnIssue): Observable<Unit> {
        return Observable
            .just(useCase)
            .map {
                val requestBody = MultipartBody.Builder()
                requestBody.addFormDataPart("description", useCase.description)
                // Each file part is named by its list position, such as files[0] and files[1]. An
                // empty list yields a form with only the description part.
                useCase.files.forEachIndexed { index, fileMeta ->
                    val fileRequestBody =
                        FileMetaRequestBody(context, fileMeta)
                    // The part's filename comes from the file meta itself, resolved with the
                    // context.
                    requestBody.addFormDataPart(
                        "files[$index]",
                        fileMeta.getName(context),
                        fileRequestBody
                    )
                }
                // Only the parts list goes to requestSupport.
                requestBody.build().parts
            }
            .flatMap(reportingRepository::requestSupport)
    }
}
