/*
 * Converts one page of stored message entities into layout items, using the chat context from a
 * tuple and the user id and listener of the owning ObserveMessagesMapper.
 */
package md.medici.medici.chat

import androidx.arch.core.util.Function
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.Language
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.room.ChatMessageEntity
import md.medici.medici.utils.Tuple7

internal class MessagesPageMapper(
  private val outer: ObserveMessagesMapper,
  private val tuple: Tuple7<Chat, Map<String, String>, Map<String, Boolean>, Language, Boolean, Boolean, CountryCode>
) : Function<List<ChatMessageEntity>, List<ChatMessageLayout>> {
  override fun apply(list: List<ChatMessageEntity>): List<ChatMessageLayout> {
    // The sixth and seventh tuple values are ignored; only ObserveMessagesMapper passes them on to
    // ChatPagedDataComposer.
    val (chat, files, sending, language, layoutR2l, _, _) = tuple
    // A new converter is built for every page, so each page reads the current userId and listener
    // from outer.
    return ChatMessagesConverter(chat, files, sending, language, outer.userId, layoutR2l,
        outer.listener).convert(list)
  }
}
