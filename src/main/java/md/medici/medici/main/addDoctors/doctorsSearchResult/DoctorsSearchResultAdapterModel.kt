/*
 * Holds the adapter's items: each doctor row model wrapped in a layout item, kept in the list's
 * original order.
 */
package md.medici.medici.main.addDoctors.doctorsSearchResult

import md.medici.medici.utils.recyclerView.AdapterModel

class DoctorsSearchResultAdapterModel(
    doctors: List<DoctorItemViewModel>
) : AdapterModel<DoctorsSearchItemLayout> {
    override val items: Array<DoctorsSearchItemLayout> =
        doctors.map {
            DoctorsSearchItemLayout(it)
        }.toTypedArray()
}
