package md.medici.medici.main.addDoctors.doctorsSearchResult

/**
 * State of a search-result doctor for the current user: already linked, can be added, invitation
 * pending, or a link request in progress.
 */
enum class ContactInvitation {
    LINKED,
    ADD,
    PENDING,
    LOADING
}
