package md.medici.medici.data.useCases.announcements

import android.content.Context
import android.content.Intent
import io.reactivex.Observable
import md.medici.medici.data.dto.chat.ChatAnnouncementData
import md.medici.medici.data.useCases.UseCase

/**
 * Asks for the intent that opens the announcement a chat message points to; the handler emits it.
 */
class GetChatAnnouncementIntent(
        val context: Context,
        val data: ChatAnnouncementData
) : UseCase<Observable<Intent>>
