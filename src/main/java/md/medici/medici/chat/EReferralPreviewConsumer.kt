/*
 * Opens a PDF preview of an e-referral document each time a chat value arrives. The document id
 * and second line are fixed at construction, while the server value comes from each emitted chat,
 * so every emission starts one more preview activity.
 */
package md.medici.medici.chat

import io.reactivex.functions.Consumer
import md.medici.medici.data.dto.DocumentHost
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.ChatMessage
import md.medici.medici.main.documentPreview.DocumentPreview
import md.medici.medici.main.documentPreview.DocumentPreviewActivity
import md.medici.medici.main.documentPreview.DocumentPreviewType
import com.medici.R

class EReferralPreviewConsumer(
    private val documentId: String,
    private val secondLine: String,
    private val activity: ChatActivity,
    private val chatMessage: ChatMessage
) : Consumer<Chat> {
    override fun accept(chat: Chat) {
        // The preview is typed PDF and hosted in CHAT, and the localized e_referral string and
        // secondLine fill its two text arguments in constructor order.
        val documentPreview = DocumentPreview(
            DocumentPreviewType.PDF, DocumentHost.CHAT, documentId,
            activity.getString(R.string.e_referral), secondLine, chat.serverSlashed
        )
        documentPreview.let {
            val intent = DocumentPreviewActivity.newInstance(activity, it)
            activity.startActivity(intent)
        }
    }
}
