/*
 * Builds the home carousel cards from practitioner slots, picking one of four layouts once in
 * init: shared loading placeholders, a lone triage card, per-slot cards ending in a find-doctor
 * card, or an empty-state card. Because items is fixed at construction, any change to the slots or
 * the loading flag needs a new instance.
 */
package md.medici.medici.main.home

import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.PractitionerCarouselSlot
import md.medici.medici.data.dto.StateCode
import md.medici.medici.main.home.recyclerView.HomeCardLayout
import md.medici.medici.main.home.recyclerView.HomeCardLayout.HomeDoctorCardLayout
import md.medici.medici.main.home.recyclerView.HomeCardLayout.HomeEmptyCardLayout
import md.medici.medici.main.home.recyclerView.HomeCardLayout.HomeFindDoctorCardLayout
import md.medici.medici.main.home.recyclerView.HomeCardLayout.HomeLoadingCardLayout
import md.medici.medici.main.home.recyclerView.HomeCardLayout.HomeTriageCardLayout
import md.medici.medici.main.home.recyclerView.HomeDoctorViewModel
import md.medici.medici.main.home.recyclerView.HomeEmptyCardViewModel
import md.medici.medici.main.home.recyclerView.HomeFindDoctorViewModel
import md.medici.medici.main.home.recyclerView.HomeLoadingCardViewModel
import md.medici.medici.main.home.recyclerView.HomeTriageViewModel
import md.medici.medici.utils.recyclerView.AdapterModel

class HomeAdapterModelH(
    slots: List<PractitionerCarouselSlot>,
    countryCode: CountryCode,
    state: StateCode?,
    skeletonLoading: Boolean,
    listener: HomeActions
) : AdapterModel<HomeCardLayout> {

    override val items: Array<HomeCardLayout>

    init {
        // Loading takes priority: when skeletonLoading is true the slots are ignored, even if some
        // are present.
        items = if (skeletonLoading) {
            skeletonLoadingItems
        } else if (slots.size == 1 && slots[0].isTriage == true) {
            arrayOf(HomeTriageCardLayout(HomeTriageViewModel(slots.first(), listener, true)))
        } else if (slots.isNotEmpty()) {
            val items = slots
                .map { slot ->
                    if (slot.isTriage == true) {
                        HomeTriageViewModel(slot, listener)
                    } else {
                        HomeDoctorViewModel(slot, listener)
                    }
                }
                .map {
                    // The cast holds because the first map produces only these two view model
                    // types. For slots [doctor, triage, doctor] the result is four cards: doctor,
                    // triage, doctor, then find-doctor.
                    if (it is HomeTriageViewModel) HomeTriageCardLayout(it)
                    else HomeDoctorCardLayout((it as HomeDoctorViewModel))
                } + HomeFindDoctorCardLayout(HomeFindDoctorViewModel(listener))
            items.toTypedArray()
        } else {
            arrayOf(HomeEmptyCardLayout(HomeEmptyCardViewModel(countryCode, state,  listener)))
        }
    }

    companion object {
        /**
         * Created once with the companion, so every skeleton model and every instance built with
         * skeletonLoading true shares these same two loading cards.
         */
        val skeletonLoadingItems: Array<HomeCardLayout> = Array(2) {
            HomeLoadingCardLayout(HomeLoadingCardViewModel())
        }

        /**
         * The placeholder cards alone, shown before the first carousel data arrives.
         */
        fun skeleton(): AdapterModel<HomeCardLayout> = object : AdapterModel<HomeCardLayout> {
            override val items = skeletonLoadingItems
        }
    }
}
