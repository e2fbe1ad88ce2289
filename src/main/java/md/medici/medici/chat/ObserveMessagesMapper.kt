/*
 * For each combined chat tuple, opens the chat's paged message source, converts every page to
 * layouts, and turns it into an Observable run through ChatPagedDataComposer. Every new tuple
 * starts a new paged stream, so a later tuple yields pages built from its own chat, maps and
 * flags.
 */
package md.medici.medici.chat

import androidx.paging.toObservable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.Language
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.utils.Tuple7
import md.medici.medici.utils.recyclerView.PagedListData

/**
 * userId and listener are public so MessagesPageMapper can read them while converting pages.
 */
internal class ObserveMessagesMapper(private val viewModel: ChatViewModel,
                                     val userId: String,
                                     val listener: ChatScreenCallbacks)
  : Function<Tuple7<Chat, Map<String, String>, Map<String, Boolean>, Language, Boolean, Boolean, CountryCode>, ObservableSource<out PagedListData<ChatMessageLayout>>> {
  override fun apply(tuple: Tuple7<Chat, Map<String, String>, Map<String, Boolean>, Language, Boolean, Boolean, CountryCode>):
      ObservableSource<out PagedListData<ChatMessageLayout>> {
    // The message query is keyed only by the chat id from the tuple's first element.
    val messages = viewModel.messagesModel.observeMessages(tuple.first.chatId)

    // Language and the layout direction flag reach only this page conversion, while the composer
    // gets the maps, sixth and seventh values directly; firstLoadedPosition is passed through
    // hide(), so the composer cannot cast it back to a subject and emit.
    val mappedMessages = messages.mapByPage { messageEntities ->
      MessagesPageMapper(this, tuple).apply(messageEntities)
    }

    // Pages of 10 starting at the first visible position, delivered on the main thread
    return mappedMessages
        .toObservable(pageSize = 10,
            initialLoadKey = viewModel.firstVisibleAdapterPosition,
            notifyScheduler = AndroidSchedulers.mainThread())
        .compose(
          ChatPagedDataComposer(
              viewModel.messagesModel,
              viewModel.firstLoadedPosition.hide(),
              tuple.first, tuple.second, tuple.third,
              userId,
              viewModel.profileModel.smsNumber,
              tuple.sixth,
              tuple.seventh
          )
        )
  }
}
