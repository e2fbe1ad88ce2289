/*
 * Maps a ContactInvitation state to an Android visibility. Each function returns VISIBLE only for
 * its one state and GONE otherwise, null included. linkedVisibility and linkedBadgeVisibility both
 * react to LINKED, so a linked item shows both views.
 */
package md.medici.medici.main.addDoctors.doctorsSearchResult

import android.view.View

fun addVisibility(invitation: ContactInvitation?) =
    if (invitation == ContactInvitation.ADD) View.VISIBLE else View.GONE

fun loadingVisibility(invitation: ContactInvitation?) =
    if (invitation == ContactInvitation.LOADING) View.VISIBLE else View.GONE

fun linkedVisibility(invitation: ContactInvitation?) =
    if (invitation == ContactInvitation.LINKED) View.VISIBLE else View.GONE

fun linkedBadgeVisibility(invitation: ContactInvitation?) =
    if (invitation == ContactInvitation.LINKED) View.VISIBLE else View.GONE

fun pendingVisibility(invitation: ContactInvitation?) =
    if (invitation == ContactInvitation.PENDING) View.VISIBLE else View.GONE
