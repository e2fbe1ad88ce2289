/*
 * Maps each chat to whether the fixed current user can bill in it, as decided by the chat's
 * canBill.
 */
package md.medici.medici.chat

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import md.medici.medici.data.dto.chat.Chat

class CanBillComposer(val currentUserId: String):
  ObservableTransformer<Chat, Boolean> {
  override fun apply(upstream: Observable<Chat>): ObservableSource<Boolean> {
    return upstream.map { it.canBill(currentUserId) }
  }
}
