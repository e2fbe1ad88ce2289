/*
 * Forwards each PagedListData of chat message layouts to the adapter's submitData, exposed as a
 * function object.
 */
package md.medici.medici.chat

import md.medici.medici.utils.recyclerView.PagedListData

internal class SubmitDataAction(private val adapter: ChatAdapter) : Function1<PagedListData<ChatMessageLayout>, Unit> {
    override fun invoke(p1: PagedListData<ChatMessageLayout>) = adapter.submitData(p1)
}
