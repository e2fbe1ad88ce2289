/*
 * A detailed chip view whose layout comes from a view binding and shows one contact's avatar and
 * display name. The constructor inflates the binding into this view, lets the base class
 * initialise, then fills the avatar and text. The content layout and delete button handlers both
 * go through the binding.
 */
package md.medici.medici.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pchmn.materialchips.views.DetailedChipView
import md.medici.medici.binding.ItemChipsDetailedBinding
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.utils.loadAvatar

@SuppressLint("ViewConstructor")
class MediciDetailedChipView : DetailedChipView {

    val contact: Contact

    val binding: ItemChipsDetailedBinding

    constructor(context: Context, attrs: AttributeSet?, contact: Contact) : super(context, attrs) {
        this.contact = contact
        // Both fields are assigned before super.init, so the overrides below, which read binding,
        // find it set if init calls them.
        binding = ItemChipsDetailedBinding.inflate(LayoutInflater.from(context), this, true)
        super.init(attrs)

        binding.avatar.loadAvatar(contact.pictureUrl)
        binding.textView.text = contact.prettyName
    }

    override fun getContentLayout(): ViewGroup = binding.rootLayout

    override fun setOnDeleteClicked(onClickListener: View.OnClickListener?) {
        binding.deleteButton.setOnClickListener(onClickListener)
    }
}
