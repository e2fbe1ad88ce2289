/*
 * Binds a contact group's header row: it shows the contact's full name, turns the expand arrow to
 * match the expanded state, and on a tap hands the group to the listener to toggle.
 */
package md.medici.medici.main.contacts.invite.book

import android.view.animation.DecelerateInterpolator
import android.widget.ImageButton
import md.medici.medici.binding.ItemExpandableBinding
import md.medici.medici.data.dto.common.Expandable
import md.medici.medici.data.dto.common.Selectable
import md.medici.medici.data.dto.contacts.LocalContact
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.recyclerView.ViewBinder

/**
 * Holds adapter information about single contact group
 *
 * @property model expandable contact group
 * @property listener callback that is needed to return updated object that was changed by user
 */
class ContactExpandableViewModel(
    val model: Expandable<Selectable<LocalContact>, LocalContactGroup>,
    val listener: ExpandStateListener
): ViewBinder<ItemExpandableBinding> {

    val text = model.group.contact.getFullName()

    /**
     * Points the arrow up (180 degrees) when expanded and down (0) otherwise; the animated path
     * cancels any running animation before easing to the target.
     */
    private fun updateImage(button: ImageButton, expanded: Boolean, animated: Boolean) {
        val rotation = if (expanded) 180F else 0F

        if (!animated) {
            button.rotation = rotation
        } else {
            button.clearAnimation()
            button.animate().rotation(rotation).apply {
                interpolator = DecelerateInterpolator()
            }
        }
    }

    override fun bind(binding: ItemExpandableBinding) {
        binding.setRootOnClickListener {
            // The model is not changed here, so the arrow turns toward the opposite of the current
            // state before the listener handles the toggle.
            updateImage(binding.expandButton, !model.isExpanded, true)
            listener.changeState(model)
        }
        updateImage(binding.expandButton, model.isExpanded, false)
        binding.textView.setTextIfChanged(text)
    }

}
