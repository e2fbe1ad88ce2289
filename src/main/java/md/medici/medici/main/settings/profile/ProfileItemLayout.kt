/*
 * Describes each row of the profile list as a layout id plus, for every row except the separator,
 * a view model that binds it. The layoutId a row exposes through LayoutIdProvider is the key that
 * the companion's inflate accepts, which turns it back into the inflate function of the matching
 * generated binding. Adding a row type therefore means adding a nested class with its layout id
 * and a matching branch in inflate.
 */
package md.medici.medici.main.settings.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.medici.R
import md.medici.medici.binding.ItemFirstLastNameBinding
import md.medici.medici.binding.ItemHintBinding
import md.medici.medici.binding.ProfilePhotoBinding
import md.medici.medici.binding.ItemSeparatorBinding
import md.medici.medici.binding.ItemTextInfoBinding
import md.medici.medici.utils.recyclerView.LayoutIdProvider
import md.medici.medici.utils.recyclerView.ViewModelHolder
import md.medici.medici.utils.recyclerView.models.EmptyTextViewModel
import md.medici.medici.utils.recyclerView.models.ImageViewModel
import md.medici.medici.utils.recyclerView.models.TextItemWithHeaderViewModel

/**
 * Sealed with a private constructor, so only the nested classes below exist. Each one's layout id
 * must have a branch in inflate, or inflating it throws.
 */
sealed class ProfileItemLayout private constructor(override val layoutId: Int) : LayoutIdProvider {
    companion object {
        // Maps a profile item layout id to the inflate function of its binding.
        fun inflate(id: Int): (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> ViewBinding {
            // Each branch is a reference to a generated inflate(LayoutInflater, ViewGroup?,
            // Boolean) method, which fits the returned function type; for example,
            // R.layout.item_separator yields ItemSeparatorBinding::inflate.
            return when (id) {
                R.layout.item_profile_photo -> ProfilePhotoBinding::inflate
                R.layout.item_hint -> ItemHintBinding::inflate
                R.layout.item_first_last_name -> ItemFirstLastNameBinding::inflate
                R.layout.item_text_info -> ItemTextInfoBinding::inflate
                R.layout.item_separator -> ItemSeparatorBinding::inflate
                else -> throw UnsupportedOperationException("$id is not a supported type")
            }
        }
    }

    class PhotoLayout(
        override val viewModel: ImageViewModel
    ) : ProfileItemLayout(R.layout.item_profile_photo), ViewModelHolder

    /**
     * The hint view model is typed to ItemHintBinding, the same binding that inflate returns for
     * R.layout.item_hint.
     */
    class HintLayout(
        override val viewModel: EmptyTextViewModel<ItemHintBinding>
    ) : ProfileItemLayout(R.layout.item_hint), ViewModelHolder

    class UserNameLayout(
        override val viewModel: UserNameViewModel
    ) : ProfileItemLayout(R.layout.item_first_last_name), ViewModelHolder

    class TextInfoLayout(
        override val viewModel: TextItemWithHeaderViewModel
    ) : ProfileItemLayout(R.layout.item_text_info), ViewModelHolder

    /**
     * This row takes no view model and does not implement ViewModelHolder, so it gives a layout id
     * and nothing to bind.
     */
    class SeparatorLayout : ProfileItemLayout(R.layout.item_separator)
}
