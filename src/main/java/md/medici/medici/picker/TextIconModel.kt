/*
 * Describes a picker row as an id, an icon, a title and enabled and clickable flags, and
 * bindContent applies them to a row's root, text and image views.
 */
package md.medici.medici.picker

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import md.medici.medici.utils.Title
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.setId
import md.medici.medici.utils.setTitle
import md.medici.medici.utils.setVisible

interface TextIconModel<T : ViewBinding> : ViewBinder<T> {
    val id: Int?
    val iconResId: Int
    val title: Title
    val clickable: Boolean
    val enabled: Boolean

    fun onClick() {}

    fun bindContent(root: View, textView: TextView, imageView: ImageView) {
        // A null id leaves the root's existing id untouched.
        id?.let { setId(root, it) }
        root.isEnabled = enabled
        root.isClickable = clickable
        if (clickable) {
            root.setOnClickListener {
                onClick()
            }
        }
        // An iconResId of 0 or below hides the image and skips loading it, since a real resource
        // id is positive.
        imageView.setVisible(iconResId > 0)
        if (iconResId > 0) {
            imageView.setImageResource(iconResId)
            imageView.isEnabled = enabled
        }
        textView.setTitle(title)
        textView.isEnabled = enabled
    }
}
