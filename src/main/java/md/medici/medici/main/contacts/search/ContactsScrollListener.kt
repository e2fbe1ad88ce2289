/*
 * Keeps a shared flag true only while the list is scrolled to its very top, so the search activity
 * knows whether new data should jump back to the first row.
 */
package md.medici.medici.main.contacts.search

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class ContactsScrollListener(private val shouldScrollToTop: Ref.BooleanRef): RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        shouldScrollToTop.element = !recyclerView.canScrollVertically(-1)
    }
}
