/*
 * Turns a stream of paged contact lists into PagedListData by attaching a map of placeholder rows
 * for empty sections. When the typed adapter is used, it combines two counts from the contacts
 * model: linked contacts and phone-user contacts, both filtered by the same keyword and role. It
 * then builds an empty-text row, with its own header text and icon, for each count that is zero.
 * Each paged list is paired with the latest such map. With the typed adapter off, the map is empty
 * and the list passes through alone.
 */
package md.medici.medici.main.contacts

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.paging.PagedList
import com.medici.R
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import java.util.Optional
import java.util.TreeMap
import kotlin.math.max
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.data.dto.contacts.ContactStatus
import md.medici.medici.data.dto.contacts.ContactType
import md.medici.medici.binding.ItemEmptyTextBinding
import md.medici.medici.data.models.ContactsModel
import md.medici.medici.utils.Title
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.recyclerView.PagedListData
import md.medici.medici.utils.recyclerView.models.EmptyTextViewModel

class ContactsPagedDataComposer(
    private val contactsModel: ContactsModel,
    private val keyword: String? = null,
    private val role: ContactRole? = null,
    @StringRes private val usersHeader: Int = R.string.medici_users,
    @StringRes private val usersNotFound: Int = R.string.no_medici_users,
    @DrawableRes private val userIcon: Int? = null,
    @StringRes private val smsHeader: Int = R.string.available_by_sms,
    @StringRes private val smsNotFound: Int = R.string.no_sms_users,
    @DrawableRes private val smsIcon: Int? = null,
    private val useTypedAdapter: Boolean = true,
    private val includeSupport: Boolean = false
) : ObservableTransformer<PagedList<ContactLayout>, PagedListData<ContactLayout>> {

    /**
     * withLatestFrom drops paged lists that arrive before the custom-item stream has emitted once.
     * After that, every list is paired with the most recent map, while a change in the map alone
     * emits nothing.
     */
    override fun apply(upstream: Observable<PagedList<ContactLayout>>): ObservableSource<PagedListData<ContactLayout>> =
        upstream.withLatestFrom(
            observeCustomItems(),
            BiFunction<PagedList<ContactLayout>, Optional<TreeMap<Int, ContactLayout>>, PagedListData<ContactLayout>> { pagedList, customItems ->
                PagedListData(pagedList, customItems.orNull())
            })

    private fun observeCustomItems(): Observable<Optional<TreeMap<Int, ContactLayout>>> {
        return if (useTypedAdapter) {
            Observables
                .combineLatest(observeLinkedContactsCount(), observePhoneUserContactsCount())
                .map {
                    val result = TreeMap<Int, ContactLayout>()

                    // A zero linked count puts the users placeholder at key 0, carrying the users
                    // header text and icon.
                    if (it.first == 0) {
                        result[0] = ContactLayout.EmptyText(
                            viewModel = EmptyTextViewModel<ItemEmptyTextBinding>(Title.ResourceText(usersNotFound), binder = { it.textView }),
                            stringRes = usersHeader,
                            drawableRes = userIcon
                        )
                    }

                    if (it.second == 0) {
                        // max keeps this key off 0 when the users placeholder already sits there:
                        // a linked count of 0 gives key 1, and a linked count of 5 gives key 5.
                        result[max(it.first, 1)] = ContactLayout.EmptyText(
                            viewModel = EmptyTextViewModel<ItemEmptyTextBinding>(Title.ResourceText(smsNotFound), binder = { it.textView }),
                            stringRes = smsHeader,
                            drawableRes = smsIcon
                        )
                    }

                    Optional.of(result)
                }
        } else {
            // Emits one empty Optional, so every paged list is wrapped with no custom items.
            Observable.just(Optional.empty())
        }
    }

    /**
     * Counts only LINKED contacts, and it is the only count that honours includeSupport.
     */
    private fun observeLinkedContactsCount(): Observable<Int> =
        contactsModel.observeContactsCount(
            keyword,
            role,
            statuses = arrayOf(ContactStatus.LINKED),
            includeSupport = includeSupport
        )

    /**
     * Unlike the linked count, this filters by type rather than by status and does not pass
     * includeSupport.
     */
    private fun observePhoneUserContactsCount(): Observable<Int> =
        contactsModel.observeContactsCount(
            keyword = keyword,
            role = role,
            types = arrayOf(ContactType.PHONE_USER)
        )

}
