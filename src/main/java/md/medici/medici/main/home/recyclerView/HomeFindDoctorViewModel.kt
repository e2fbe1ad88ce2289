/*
 * Binds a find-doctor card where the root view and its button both call onFindDoctor. The listener
 * is the only property, so two instances with equal listeners are equal.
 */
package md.medici.medici.main.home.recyclerView

import md.medici.medici.binding.ItemHomeFindDoctorBinding
import md.medici.medici.main.home.HomeActions
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.recyclerView.ViewBinder

data class HomeFindDoctorViewModel(
    val listener: HomeActions
) : ViewBinder<ItemHomeFindDoctorBinding> {

    override fun bind(binding: ItemHomeFindDoctorBinding) {
        binding.setRootOnClickListener { listener.onFindDoctor() }
        binding.button.setOnClickListener { listener.onFindDoctor() }
    }
}
