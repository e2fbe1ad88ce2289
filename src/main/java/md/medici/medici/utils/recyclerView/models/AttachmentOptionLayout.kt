/*
 * Pairs an attachment option with the chat attachment row layout. layoutId names the layout,
 * inflate maps that id to the binding's inflate function, and bind fills the inflated binding from
 * the option. bind takes alpha, enabled state, background color, icon and title from the option
 * and routes root clicks to onClick.
 */
package md.medici.medici.utils.recyclerView.models

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.medici.R
import md.medici.medici.binding.ChatAttachmentOptionBinding
import md.medici.medici.utils.extensions.setRootEnabled
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.recyclerView.LayoutIdProvider
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.recyclerView.ViewModelHolder

class AttachmentOptionLayout(
    override val viewModel: AttachmentOption,
    val onClick: () -> Unit
) : LayoutIdProvider, ViewModelHolder, ViewBinder<ChatAttachmentOptionBinding> {
    /**
     * Must match the layout handled by inflate, or inflation throws.
     */
    override val layoutId = R.layout.item_chat_attachment_option

    override fun bind(binding: ChatAttachmentOptionBinding) {
        binding.root.alpha = viewModel.getAlpha()
        binding.setRootEnabled(viewModel.isEnabled())
        binding.setRootOnClickListener { onClick() }
        binding.attachmentOptionBackgroundView.setBackgroundResource(viewModel.getColorRes())
        binding.attachmentOptionBackgroundView.setImageResource(viewModel.getIconRes())
        binding.textView.setText(viewModel.getTitleRes())
    }

    companion object {
        @Suppress("IMPLICIT_CAST_TO_ANY")
        fun inflate(layoutRes: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = when (layoutRes) {
            R.layout.item_chat_attachment_option ->
                ChatAttachmentOptionBinding::inflate
            else ->
                throw UnsupportedOperationException("$layoutRes is not a supported type")
        }
    }
}
