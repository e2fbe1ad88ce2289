package md.medici.medici.utils

import md.medici.medici.data.linking.LinkedContent
import md.medici.medici.inapp.handlers.InvitationMessageData

/**
 * Contract for finding an invitation's linked content and for telling whether that invitation is
 * shown on top.
 */
interface LinkedContentProvider {

    fun getLinkedContent(invitation: InvitationMessageData): LinkedContent

    fun isInvitationOnTop(invitation: InvitationMessageData): Boolean
}
