/*
 * Turns a display request into an in-app preview fragment or an external app chooser, chosen by
 * the file's MIME type. execute resolves the preview type once and routes to one builder per type.
 * Image, video and unprotected PDF files get fragments. Unknown types and password-protected PDFs
 * go to the chooser. Every path returns a Single, so the PDF check can run on the IO scheduler and
 * a missing viewer arrives as an error signal instead of a thrown exception.
 */
package md.medici.medici.data.useCases.documents

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.medici.R
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.files.FileMeta
import md.medici.files.PdfUtils
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.documents.DisplayOn.ActivityDisplay
import md.medici.medici.data.useCases.documents.DisplayOn.FragmentDisplay
import md.medici.medici.main.documentPreview.DocumentPreviewType
import md.medici.medici.main.documentPreview.DocumentPreviewTypeResolver
import md.medici.medici.main.documentPreview.VideoPreviewOptions
import md.medici.medici.main.documentPreview.image.ImagePreviewFragment
import md.medici.medici.main.documentPreview.pdf.PdfPreviewFragment
import md.medici.medici.main.documentPreview.video.VideoPreviewFragment
import md.medici.medici.utils.AppException

class DocumentDisplayHandler @Inject constructor(
    private val context: Context
) : UseCaseHandler<Single<out DisplayOn>, DocumentDisplay> {
    override fun execute(useCase: DocumentDisplay): Single<out DisplayOn> {
        // The when below has no else branch, so adding a DocumentPreviewType value stops this
        // compiling until the new case is routed.
        val previewType = DocumentPreviewTypeResolver.fromMimeType(useCase.fileMeta.getMimeType(context))
        return when (previewType) {
            DocumentPreviewType.IMAGE ->
                getImageDisplay(useCase.fileMeta)
            DocumentPreviewType.VIDEO ->
                getVideoDisplay(useCase.fileMeta, useCase.previewOptions)
            DocumentPreviewType.PDF ->
                getPdfDisplay(useCase.fileMeta)
            DocumentPreviewType.UNKNOWN ->
                getUnknownDisplay(useCase.fileMeta)
        }
    }

    private fun getVideoDisplay(
        fileMeta: FileMeta,
        previewOptions: VideoPreviewOptions?
    ): Single<FragmentDisplay> {
        return toSingleDisplay(VideoPreviewFragment.newInstance(fileMeta, previewOptions))
    }

    private fun getImageDisplay(fileMeta: FileMeta): Single<FragmentDisplay> {
        return toSingleDisplay(ImagePreviewFragment.newInstance(fileMeta))
    }

    private fun getUnknownDisplay(fileMeta: FileMeta): Single<DisplayOn> {
        val uri = fileMeta.uri
        // The read grant lets the app picked in the chooser open the content URI.
        val target = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val intent = Intent.createChooser(target, context.getText(R.string.open_with))
        // The bare target is checked, not the chooser intent, because the chooser resolves to the
        // system chooser even when no app can view the file.
        return if (target.resolveActivity(context.packageManager) == null) {
            getError()
        } else {
            Single.just(ActivityDisplay(intent))
        }
    }

    private fun hasPdfPassword(uri: Uri): Single<Boolean> {
        // fromCallable defers the file inspection until subscription and turns any exception from
        // PdfUtils into an error signal.
        return Single.fromCallable { PdfUtils.hasPassword(context, uri) }
    }

    private fun getPdfDisplay(fileMeta: FileMeta): Single<DisplayOn> {
        // Wrapping the meta first lets the password check subscribe on Schedulers.io. The second
        // flatMap, and so the fragment creation, then runs on that IO thread.
        return Single.just(fileMeta)
            .flatMap { meta -> hasPdfPassword(meta.uri).subscribeOn(Schedulers.io()) }
            .flatMap { hasPassword ->
                // Password-protected PDFs are handed to an external app
                if (hasPassword) {
                    // The file falls back to the chooser path, so an unviewable protected PDF also
                    // ends in the load error.
                    getUnknownDisplay(fileMeta)
                } else {
                    toSingleDisplay(PdfPreviewFragment.newInstance(fileMeta))
                }
            }
    }

    /**
     * The error is returned as a Single error rather than thrown, so subscribers receive it in
     * onError like other failures.
     */
    private fun getError(): Single<DisplayOn> {
        val message = context.getString(R.string.load_file_error)
        return Single.error(AppException.LocalError(message))
    }

    private fun toSingleDisplay(fragment: Fragment) =
        Single.just(FragmentDisplay(fragment))
}
