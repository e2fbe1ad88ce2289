/*
 * An Rx transformer that pairs each paged list of chat messages with an optional header entry. For
 * each new PagedList, switchMap drops the previous inner stream. It then combines this chat's
 * all-loaded flag from the model with the first loaded position, and emits again only when the
 * derived flag changes. Once the flag is true, a header converted from the chat is added, keyed by
 * messages.size.
 */
package md.medici.medici.chat

import androidx.paging.PagedList
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.rxkotlin.Observables
import java.util.TreeMap
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.models.ChatMessagesModel
import md.medici.medici.utils.recyclerView.PagedListData

class ChatPagedDataComposer(
    private val messagesModel: ChatMessagesModel,
    private val firstLoadedPosition: Observable<Int>,
    private val chat: Chat,
    private val avatars: Map<String, String>,
    private val availabilities: Map<String, Boolean>,
    private val currentUserId: String,
    private val smsNumber: String?,
    private val holdsEnabled: Boolean?,
    private val countryCode: CountryCode
) : ObservableTransformer<PagedList<ChatMessageLayout>, PagedListData<ChatMessageLayout>> {

    private fun observePagedData(messages: PagedList<ChatMessageLayout>): Observable<PagedListData<ChatMessageLayout>> {
        // startWith(-1) lets combineLatest emit before any position arrives; -1 never equals 1, so
        // at first only the model's flag decides.
        return Observables.combineLatest(
            messagesModel.observeAllLoaded(chat.chatId),
            firstLoadedPosition.startWith(-1)
        )
            .map { (allLoaded, firstLoaded) -> allLoaded || firstLoaded == 1 }
            .distinctUntilChanged()
            .map { allLoaded ->
                PagedListData(
                    messages,
                    if (allLoaded) {
                        // The key is messages.size, so a list of 20 messages puts the header under
                        // key 20. A new converter and map are built on every emission.
                        TreeMap(
                            mapOf(
                                messages.size to ChatHeaderConverter(
                                    avatars, availabilities, currentUserId, smsNumber, holdsEnabled, countryCode
                                ).convert(chat)
                            )
                        )
                    } else {
                        // No header until the model reports everything loaded or the first loaded
                        // position is 1.
                        null
                    }
                )
            }
    }

    override fun apply(upstream: Observable<PagedList<ChatMessageLayout>>): ObservableSource<PagedListData<ChatMessageLayout>> {
        return upstream.switchMap(::observePagedData)
    }

}
