/*
 * Describes the rows of the settings list as a sealed hierarchy in which each subclass fixes its
 * layout resource id. Eleven of the twelve subclasses also carry a view model through
 * ViewModelHolder. The companion's inflate maps a layout id back to its view binding inflater, so
 * an adapter can turn a row's layoutId into a binding. PickerTextIconItem and
 * SecondaryTextIconItem through EighthTextIconItem share one layout and one model type. They
 * inflate the same way and differ only by class.
 */
package md.medici.medici.main.settings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.medici.R

import md.medici.medici.binding.ItemSeparatorBinding
import md.medici.medici.binding.ItemSignOutBinding
import md.medici.medici.binding.TextWithIconItemBinding
import md.medici.medici.binding.ItemTextWithIconEditableBinding
import md.medici.medici.binding.ItemUserHeaderWithPhotoBinding
import md.medici.medici.picker.CallbackTextIconModel
import md.medici.medici.utils.recyclerView.LayoutIdProvider
import md.medici.medici.utils.recyclerView.ViewModelHolder
import md.medici.medici.utils.recyclerView.models.ButtonViewModel
import md.medici.medici.utils.recyclerView.models.EditableImageTextItemViewModel
import md.medici.medici.utils.recyclerView.models.UserHeaderViewModel

sealed class SettingsItemLayout(override val layoutId: Int) : LayoutIdProvider {
    companion object {

        /**
         * Returns an unbound reference to the generated binding's inflate(inflater, parent,
         * attachToParent) rather than a binding. Any id not listed here throws
         * UnsupportedOperationException, so a subclass given a new layout must also be mapped
         * here.
         */
        fun inflate(layoutId: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
            return when (layoutId) {
                R.layout.item_user_header_with_photo -> ItemUserHeaderWithPhotoBinding::inflate
                R.layout.item_separator -> ItemSeparatorBinding::inflate
                // One branch serves all eight CallbackTextIconModel rows, since they all use
                // item_text_with_icon.
                R.layout.item_text_with_icon -> TextWithIconItemBinding::inflate
                R.layout.item_text_with_icon_editable -> ItemTextWithIconEditableBinding::inflate
                R.layout.item_sign_out -> ItemSignOutBinding::inflate
                else -> throw UnsupportedOperationException("$layoutId is not a supported type")
            }
        }

    }

    class UserHeaderItem(override val viewModel: UserHeaderViewModel) :
            SettingsItemLayout(layoutId = R.layout.item_user_header_with_photo), ViewModelHolder

    /**
     * Separator rows carry no view model and do not implement ViewModelHolder, so there is nothing
     * to bind beyond inflating.
     */
    class SeparatorItem : SettingsItemLayout(layoutId = R.layout.item_separator)

    class PickerTextIconItem(override val viewModel: CallbackTextIconModel) :
            SettingsItemLayout(layoutId = R.layout.item_text_with_icon), ViewModelHolder

    class EditableTextIconItem(override val viewModel: EditableImageTextItemViewModel) :
            SettingsItemLayout(layoutId = R.layout.item_text_with_icon_editable), ViewModelHolder

    /**
     * From here to EighthTextIconItem, each row repeats PickerTextIconItem's layout and model
     * type; only the class differs.
     */
    class SecondaryTextIconItem(override val viewModel: CallbackTextIconModel) :
            SettingsItemLayout(layoutId = R.layout.item_text_with_icon), ViewModelHolder

    class TertiaryTextIconItem(override val viewModel: CallbackTextIconModel) :
            SettingsItemLayout(layoutId = R.layout.item_text_with_icon), ViewModelHolder

    class QuaternaryTextIconItem(override val viewModel: CallbackTextIconModel) :
            SettingsItemLayout(layoutId = R.layout.item_text_with_icon), ViewModelHolder

    class FifthTextIconItem(override val viewModel: CallbackTextIconModel) :
            SettingsItemLayout(layoutId = R.layout.item_text_with_icon), ViewModelHolder

    class SixthTextIconItem(override val viewModel: CallbackTextIconModel) :
            SettingsItemLayout(layoutId = R.layout.item_text_with_icon), ViewModelHolder

    class SeventhTextIconItem(override val viewModel: CallbackTextIconModel) :
            SettingsItemLayout(layoutId = R.layout.item_text_with_icon), ViewModelHolder

    class EighthTextIconItem(override val viewModel: CallbackTextIconModel) :
            SettingsItemLayout(layoutId = R.layout.item_text_with_icon), ViewModelHolder

    class SignOutItem(override val viewModel: ButtonViewModel) :
            SettingsItemLayout(layoutId = R.layout.item_sign_out), ViewModelHolder


}
