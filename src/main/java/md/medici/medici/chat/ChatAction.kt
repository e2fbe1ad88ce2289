package md.medici.medici.chat

/**
 * What the group details screen did to the chat; handed back to the chat screen as a result extra
 * keyed by the simple class name.
 */
enum class ChatAction {
    LEAVE_CHAT,
    DELETE_CHAT,
    DELETE_ALL_MEMBERS
}
