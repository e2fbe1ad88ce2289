package md.medici.medici.utils.recyclerView.models

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.medici.R
import md.medici.medici.databinding.ItemChatAttachmentOptionBinding
import md.medici.medici.utils.extensions.setRootEnabled
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.recyclerView.LayoutIdProvider
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.recyclerView.ViewModelHolder

class AttachmentOptionLayout(
    override val viewModel: AttachmentOption,
    val onClick: () -> Unit
) : LayoutIdProvider, ViewModelHolder, ViewBinder<ItemChatAttachmentOptionBinding> {
    /**
     * Must match the layout handled by getInflater, or inflation throws.
     */
    override val layoutId = R.layout.item_chat_attachment_option

    override fun bind(binding: ItemChatAttachmentOptionBinding) {
        // Alpha and enabled state are reapplied on every bind because recycled views keep the
        // previous item's values.
        binding.root.alpha = viewModel.alpha
        binding.setRootEnabled(viewModel.isEnabled)
        binding.setRootOnClickListener { onClick() }
        binding.attachmentOptionBackgroundView.setBackgroundResource(viewModel.colorRes)
        binding.attachmentOptionBackgroundView.setImageResource(viewModel.iconRes)
        binding.textView.setText(viewModel.titleRes)
    }

    companion object {
        @Suppress("IMPLICIT_CAST_TO_ANY")
        fun getInflater(layoutRes: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = when (layoutRes) {
            R.layout.item_chat_attachment_option ->
                ItemChatAttachmentOptionBinding::inflate
            else ->
                throw UnsupportedOperationException("$layoutRes is not a supported type")
        }
    }
}
