/*
 * Operations a search-results screen exposes: run a stream, open a profile, confirm an invite.
 */
package md.medici.medici.main.addDoctors.doctorsSearchResult

import io.reactivex.Observable

interface DoctorsSearchResultView {
    fun execute(observable: Observable<Unit>)
    fun openProfile(userUid: String)
    fun showInvitationResult()
}
