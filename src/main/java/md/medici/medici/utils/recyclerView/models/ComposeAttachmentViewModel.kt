/*
 * Row model for an attachment in the compose area. bind loads a preview bitmap of the file,
 * requested as a 64dp square, into the image view and routes taps on the image card to onClick.
 */
package md.medici.medici.utils.recyclerView.models

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import com.medici.R
import md.medici.design.utils.DimensUtils
import md.medici.files.FileMeta
import md.medici.files.toBitmap
import md.medici.medici.binding.ItemComposeAttachmentBinding
import md.medici.medici.utils.loadImage
import md.medici.medici.utils.extensions.rootContext
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.setTextAndVisibility

class ComposeAttachmentViewModel(
    val context: Context,
    @IdRes val id: Int,
    val fileMeta: FileMeta,
    val onClick: () -> Unit
) : ViewBinder<ItemComposeAttachmentBinding> {
    // Falls back to a broken-image placeholder when the preview cannot be loaded.
    fun getBitmap(): Bitmap? {
        // Any exception from getPreview is caught, so a failing preview never reaches bind; the
        // fallback returns null only when the placeholder drawable cannot be loaded.
        runCatching {
            fileMeta.getPreview(context, DimensUtils.dp(64).let { Size(it, it) })
        }.getOrElse {
            return ContextCompat.getDrawable(context, R.drawable.ic_broken_image_64)?.toBitmap()
        }.let {
            return it
        }
    }

    override fun bind(binding: ItemComposeAttachmentBinding) {
        binding.imageView.loadImage(getBitmap())
        // The file name is looked up only when getBitmap returns a non-null bitmap; otherwise null
        // is passed to setTextAndVisibility.
        binding.nameTextView.setTextAndVisibility(getBitmap()?.run { fileMeta.getName(binding.rootContext) })
        binding.imageCardView.setOnClickListener { onClick() }
    }
}
