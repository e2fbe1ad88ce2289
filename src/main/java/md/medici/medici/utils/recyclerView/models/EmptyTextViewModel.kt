/*
 * Binds a title into whichever TextView the binder lambda picks from a generic binding, so the
 * same model works with any layout.
 */
package md.medici.medici.utils.recyclerView.models

import android.graphics.Color
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.viewbinding.ViewBinding
import md.medici.medici.utils.Title
import md.medici.medici.utils.setId
import md.medici.medici.utils.setTitle
import md.medici.medici.utils.recyclerView.ViewBinder
import text.linkmovement.ClickableLinkMovement

data class EmptyTextViewModel<T : ViewBinding>(
        val title: Title,
        @IdRes
        val id: Int? = null,
        val binder: (T) -> TextView
) : ViewBinder<T> {
    override fun bind(binding: T) {
        id?.let { setId(binding.root, it) }
        val textView = binder(binding)
        textView.setTitle(title)
        // Only spanned titles get the link movement method, which lets their clickable spans react
        // to taps. The transparent highlight hides the tap highlight.
        if (title is Title.SpannedText) {
            textView.movementMethod = ClickableLinkMovement.getInstance()
            textView.highlightColor = Color.TRANSPARENT
        }
    }
}
