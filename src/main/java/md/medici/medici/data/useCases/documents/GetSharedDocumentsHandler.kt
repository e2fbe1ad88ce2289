package md.medici.medici.data.useCases.documents

import timber.log.Timber

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import javax.inject.Inject
import md.medici.files.FileMeta
import md.medici.files.isMimeTypeImage
import md.medici.files.isMimeTypeVideo
import md.medici.medici.data.dto.SharedContent
import md.medici.medici.data.useCases.UseCaseHandler

class GetSharedDocumentsHandler @Inject constructor(
    val context: Context
) : UseCaseHandler<SharedContent?, GetSharedDocuments> {

    override fun execute(useCase: GetSharedDocuments): SharedContent? {
        return getSharedContent(useCase.intent)
    }

    private fun getSharedContent(intent: Intent): SharedContent? {
        // A SEND whose type matches neither branch falls through to the warning and returns null.
        if (intent.action == Intent.ACTION_SEND) {
            when {
                intent.type == "text/plain" -> return sharedText(intent)
                isAllowedMedia(intent.type) -> return sharedFiles(intent)
            }
        } else if (intent.action == Intent.ACTION_SEND_MULTIPLE
            && (isAllowedMedia(intent.type) || intent.type == "*/*")
        ) {
            return sharedFiles(intent)
        }

        Timber.w("Unhandled intent: $intent")
        return null
    }

    private fun isAllowedMedia(mimeType: String?): Boolean {
        return mimeType == "application/pdf" ||
            mimeType.isMimeTypeImage() ||
            mimeType.isMimeTypeVideo()
    }

    private fun sharedFiles(intent: Intent): SharedContent? {
        val uriList = ArrayList<Uri>()

        // Both the single and the list form of EXTRA_STREAM are read. A URI present in both is
        // added twice.
        val singleFile = intent.extras?.getParcelable<Parcelable>(Intent.EXTRA_STREAM) as? Uri
        if (singleFile != null) {
            uriList.add(singleFile)
        }

        intent.extras
            ?.getParcelableArrayList<Parcelable>(Intent.EXTRA_STREAM)
            ?.mapNotNull { it as? Uri }
            ?.let { uriList.addAll(it) }

        val fileList = uriList
            .map { FileMeta(it) }
            .filter { isAllowedMedia(it.getMimeType(context)) }
            .toTypedArray()

        val sharedContent = SharedContent(files = fileList)

        // If filtering leaves nothing that hasContent accepts, the caller gets null, the same as
        // for an unhandled intent.
        return if (sharedContent.hasContent) sharedContent else null
    }

    private fun sharedText(intent: Intent) =
        SharedContent(text = intent.getStringExtra(Intent.EXTRA_TEXT))
            .run { if (hasContent) this else null }
}
