/*
 * Binds a static user info header: the avatar comes from the picture URL, and the name and
 * description go through setTextIfChanged.
 */
package md.medici.medici.utils.recyclerView.models

import md.medici.medici.binding.ItemUserInfoHeaderBinding
import md.medici.medici.utils.loadAvatar
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.setTextIfChanged

/**
 * description is mutable, and a new value appears only on the next bind call.
 */
class UserInfoHeaderViewModel(
    val username: String,
    var description: String,
    val pictureUrl: String
) : ViewBinder<ItemUserInfoHeaderBinding> {

    override fun bind(binding: ItemUserInfoHeaderBinding) =
        binding.run {
            avatar.loadAvatar(pictureUrl)
            userNameText.setTextIfChanged(username)
            userDescriptionText.setTextIfChanged(description)
        }
}
