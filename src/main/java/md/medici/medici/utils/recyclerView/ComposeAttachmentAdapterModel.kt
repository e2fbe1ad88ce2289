/*
 * Builds one attachment list item per file, in file order. Each item wraps a view model whose
 * click passes that file to the selected callback.
 */
package md.medici.medici.utils.recyclerView

import android.content.Context
import com.medici.R
import md.medici.files.FileMeta
import md.medici.medici.utils.recyclerView.models.ComposeAttachmentViewModel

class ComposeAttachmentAdapterModel(
        context: Context,
        files: List<FileMeta>,
        selected: (FileMeta) -> Unit
) : AdapterModel<ComposeAttachmentItemLayout> {
    /**
     * Every item gets the same button id, so a click is told apart only by the fileMeta its lambda
     * captures.
     */
    override val items: Array<ComposeAttachmentItemLayout> = files.map { fileMeta ->
        ComposeAttachmentItemLayout(ComposeAttachmentViewModel(
                context = context,
                id = R.id.issue_attachment_button,
                fileMeta = fileMeta,
                onClick = { selected(fileMeta) }
        ))
    }.toTypedArray()
}
