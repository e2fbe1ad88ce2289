/*
 * Lets the user pick documents through the Storage Access Framework once storage read permission
 * is granted, and emits one FileMeta per picked URI. showFiles builds the open-document intent and
 * awaits its result; collectUris gathers the URIs and keeps read access to them. A denied
 * permission yields no items.
 */
package md.medici.medici.utils

import android.Manifest
import android.content.Intent
import android.net.Uri

import io.reactivex.rxkotlin.flatMapIterable

import md.medici.files.FileMeta
import md.medici.medici.MediciActivity

import com.petarmarijanovic.rxactivityresult.ActivityResult

class FilesChooser(val activity: MediciActivity<*, *>) {

    private fun collectUris(result: ActivityResult): List<Uri> {
        val uris = mutableListOf<Uri>()

        val clipData = result.data?.clipData
        if (clipData != null) {
            for (i in 0 until clipData.itemCount) {
                val clipUri = clipData.getItemAt(i).uri

                uris.add(clipUri)
            }
        }

        val data = result.data?.data
        // A single pick may come only in data or in both places, so the contains check keeps one
        // copy.
        if (data != null && !uris.contains(data)) uris.add(data)

        for (uri in uris) {
            activity.contentResolver.takePersistableUriPermission(
                uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }

        return uris
    }


    private fun showFiles(allowMultiple: Boolean, vararg mimeTypes: String) =
        activity.requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            .filter { it }
            .flatMap {
                // Choose a file using the Storage Access Framework
                val intent =
                    Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)

                when (mimeTypes.size) {
                    0 -> intent.type = "*/*"
                    1 -> intent.type = mimeTypes[0]
                    else -> {
                        intent.type = "*/*"
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                    }
                }

                activity.activityResult.start(intent).toObservable()
            }
            .map { collectUris(it) }
            .flatMapIterable()
            .map { FileMeta(it) }

    fun showImages(allowMultiple: Boolean) =
        showFiles(allowMultiple, "image/*")


    fun show(allowMultiple: Boolean, vararg mimeType: String) =
        showFiles(allowMultiple, *mimeType)
}
