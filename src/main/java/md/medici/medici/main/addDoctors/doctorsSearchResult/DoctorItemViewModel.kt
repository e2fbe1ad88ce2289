/*
 * Builds the row model for one doctor search result. It works out the avatar URL and the display
 * text once, when it is constructed, and writes them into the row's view binding on each bind.
 * Taps on the row go to the row callback, and both buttons share the one button callback.
 */
package md.medici.medici.main.addDoctors.doctorsSearchResult

import md.medici.medici.data.dto.NpiSearchPractitioner
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.binding.DoctorSearchResultBinding
import md.medici.medici.utils.Urls
import md.medici.medici.utils.ViewUtils
import md.medici.medici.utils.extensions.currentTimeInt
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.loadAvatar
import md.medici.medici.utils.recyclerView.ViewBinder

class DoctorItemViewModel(
    val doctor: NpiSearchPractitioner,
    val contact: Contact?,
    val contactInvitation: ContactInvitation?,
    val onRowClick: () -> Unit,
    val onButtonClick: () -> Unit
) : ViewBinder<DoctorSearchResultBinding> {

    /**
     * The row identity depends on the doctor alone, so it stays the same when only the contact or
     * the invitation changes.
     */
    val identity: Int by lazy { doctor.getHashCode() }

    /**
     * The content hash also changes when the contact or the invitation changes, using the usual
     * multiply-by-31 combination, and a null contact or invitation adds 0.
     */
    val hashCode: Int by lazy {
        var result = doctor.getHashCode()
        result = 31 * result + (contact?.hashCode() ?: 0)
        31 * result + (contactInvitation?.hashCode() ?: 0)
    }

    val avatar = doctor.practitionerId?.let {
        Urls.getPractitionerPictureUrl(it, currentTimeInt())
    }
    /**
     * Falls back from name to prettyName, then to the first and last name joined by a space.
     */
    val name = doctor.name ?: doctor.prettyName
    ?: ("${doctor.firstName} ${doctor.lastName}")
    val specialty = doctor.specialtyName?: ""
    val location = doctor.location?.city ?: ""

    override fun bind(binding: DoctorSearchResultBinding) {
        with(binding) {
            avatar.loadAvatar(this@DoctorItemViewModel.avatar)
            setRootOnClickListener {
                onRowClick()
            }
            messageButton.setOnClickListener {
                onButtonClick()
            }
            addButton.setOnClickListener {
                onButtonClick()
            }
            ViewUtils.setTextIfChanged(nameTextView, name)
            ViewUtils.setTextIfChanged(specialtyTextView, specialty)
            ViewUtils.setTextIfChanged(locationTextView, location)

            // The contact's networks are only used when the doctor has none
            val numberShared = (doctor.sharedNetworks ?: contact?.sharedNetworks)?.count ?: 0

            // The icon and the count are hidden together when no networks are shared, for example
            // when both network sources are null.
            ViewUtils.setVisible(networksIcon, numberShared > 0)
            ViewUtils.setVisible(networksCount, numberShared > 0)

            ViewUtils.setTextIfChanged(networksCount, numberShared.toString())

            pendingView.visibility = pendingVisibility(contactInvitation)
            messageButton.visibility = linkedBadgeVisibility(contactInvitation)
            addButton.visibility = addVisibility(contactInvitation)
            progressBar.visibility = loadingVisibility(contactInvitation)
            logo.visibility = linkedVisibility(contactInvitation)
        }
    }
}
