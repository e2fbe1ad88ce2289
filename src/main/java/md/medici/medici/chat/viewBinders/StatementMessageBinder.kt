/*
 * Base class for binders of status-style chat cards. Subclasses pass their own views to
 * bindContent, which colours the card from the mood, fills in the title, message and time, and
 * wires the card, action button and optional learn-more button to one onClick. Every listener is
 * set or cleared on each call, so a recycled row keeps none from its previous item.
 */
package md.medici.medici.chat.viewBinders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import md.medici.design.utils.dp
import md.medici.medici.utils.loadImageResource
import md.medici.medici.utils.recyclerView.ViewBinderDelegate
import md.medici.medici.utils.setBottomMargin
import md.medici.medici.utils.setButtonBackgroundTint
import md.medici.medici.utils.setChatDateTime
import md.medici.medici.utils.setImageTintColor
import md.medici.medici.utils.setTitle

abstract class StatementMessageBinder<T : ViewBinding, V : StatementViewModel> :
    ViewBinderDelegate<T, V> {
    fun bindContent(
        root: View,
        itemChatStatement: MaterialCardView,
        itemIcon: ImageView,
        titleText: TextView,
        messageText: TextView,
        dateText: TextView,
        learnMore: MaterialButton?,
        button: MaterialButton,
        viewModel: V
    ) {
        // The mood holds a colour resource id, which is resolved once here and reused for both the
        // stroke and the icon tint.
        val color = ContextCompat.getColor(root.context, viewModel.mood.cardColor)

        itemChatStatement.setStrokeColor(color)
        itemIcon.loadImageResource(viewModel.mood.cardIconRes)
        itemIcon.setImageTintColor(color)

        titleText.setTitle(viewModel.titleText)
        messageText.setTitle(viewModel.statusText)
        dateText.setChatDateTime(viewModel.dayTime.instant)

        learnMore?.isVisible = viewModel.hasLearnMore

        button.isVisible = viewModel.isClickable
        root.isEnabled = viewModel.isClickable

        if (viewModel.isClickable) {
            button.setButtonBackgroundTint(viewModel.mood.buttonTint)
            // When isClickable is true, buttonText must be non-null or this throws at bind time.
            // onClick is only dereferenced inside the listeners, so a null value fails on tap.
            button.text = viewModel.buttonText!!.getText(root.context)
            root.setOnClickListener { viewModel.onClick!!.invoke(it) }
            button.setOnClickListener { viewModel.onClick!!.invoke(it) }
        } else {
            root.setOnClickListener(null)
            button.setOnClickListener(null)
        }

        // The date's bottom margin is 0 when learn-more is shown and 12dp when it is not.
        if (viewModel.hasLearnMore) {
            learnMore?.setOnClickListener { viewModel.onClick!!.invoke(it) }
            dateText.setBottomMargin(0f)
        } else {
            learnMore?.setOnClickListener(null)
            dateText.setBottomMargin(12.dp.toFloat())
        }
    }
}
