/*
 * Binds an empty-state card whose texts and tap action depend on whether a state is known. With no
 * state and a country that has featured doctors, it invites the user to see them and asks for
 * state detection. Otherwise it says that no doctors are featured for the state or country, and it
 * routes taps to finding a doctor.
 */
package md.medici.medici.main.home.recyclerView

import md.medici.medici.binding.HomeEmptyItemBinding
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.StateCode
import md.medici.medici.main.home.HomeActions
import md.medici.medici.utils.extensions.getDisplayName
import md.medici.medici.utils.extensions.hasFeaturedDoctors
import md.medici.medici.utils.extensions.nameRes
import md.medici.medici.utils.extensions.rootContext
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.recyclerView.ViewBinder
import com.medici.R

data class HomeEmptyCardViewModel(
    val countryCode: CountryCode,
    val state: StateCode?,
    val listener: HomeActions
) : ViewBinder<HomeEmptyItemBinding> {

    /**
     * Combines the two as country hash times 31 plus state hash, where a null state counts as 0.
     * For example, a country hash of 5 with no state gives 155.
     */
    val hashCode by lazy { countryCode.hashCode() * 31 + (state?.hashCode() ?: 0) }

    override fun bind(binding: HomeEmptyItemBinding) {
        // A known state always falls to the else branch, even when the country has featured
        // doctors.
        if (state == null && countryCode.hasFeaturedDoctors) {
            binding.titleTextView.setText(R.string.see_featured_doctors)
            binding.hintTextView.setText(R.string.see_featured_doctors_hint)
            binding.button.setText(R.string.see_doctors)
            // Each branch sets both the button and the root listener, so a reused view never keeps
            // the other branch's action.
            binding.button.setOnClickListener { listener.onDetectState() }
            binding.setRootOnClickListener { listener.onDetectState() }
        } else {
            binding.titleTextView.setText(R.string.no_featured_doctors)
            // Uses the state's display name when a state is present, and otherwise the country's
            // name resource.
            val name = if (state != null) state.getDisplayName() else binding.rootContext.getString(countryCode.nameRes())
            binding.hintTextView.text = binding.rootContext.getString(R.string.no_featured_doctors_hint, name)
            binding.button.setText(R.string.find_doctor)
            binding.button.setOnClickListener { listener.onFindDoctor() }
            binding.setRootOnClickListener { listener.onFindDoctor() }
        }
    }
}
