package md.medici.medici.main.contacts.invite

/**
 * InviteActivity implements these callbacks for a sent invite and for switching to phone contacts.
 */
interface InviteListener {
    fun onInviteSent()
    fun onShowPhoneContacts()
}
