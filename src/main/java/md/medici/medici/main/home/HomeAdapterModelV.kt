/*
 * Builds the fixed home list: an optional pending-connections section, then a connect-with-doctors
 * section with two buttons, then an info section of five help-article rows. Cards are appended to
 * a temporary list in order and copied into an array once, so the on-screen order follows the
 * order of the += steps.
 */
package md.medici.medici.main.home

import com.medici.R
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.main.home.recyclerView.HomeButtonViewModel
import md.medici.medici.main.home.recyclerView.HomeCardLayout
import md.medici.medici.main.home.recyclerView.HomeCardLayout.HomeButtonCardLayout
import md.medici.medici.main.home.recyclerView.HomeCardLayout.HomeFaqItemCardLayout
import md.medici.medici.main.home.recyclerView.HomeCardLayout.HomeSectionCardLayout
import md.medici.medici.main.home.recyclerView.HomeFaqItemViewModel
import md.medici.medici.main.home.recyclerView.HomeSectionViewModel
import md.medici.medici.main.home.recyclerView.PendingContactViewModel
import md.medici.medici.utils.recyclerView.AdapterModel

class HomeAdapterModelV(
    contacts: List<Contact>,
    listener: HomeActions
) : AdapterModel<HomeCardLayout> {

    override val items: Array<HomeCardLayout>

    init {
        val listTemp = ArrayList<HomeCardLayout>()

        // With no contacts the whole pending section, header included, is left out. The list then
        // starts at the connect-with-doctors header and holds nine items.
        if (contacts.isNotEmpty()) {
            listTemp += HomeSectionCardLayout(
                    if (contacts.size > MAX_CONTACTS) {
                        HomeSectionViewModel(R.string.pending_connections, R.string.see_all) { listener.onOpenPendingContacts() }
                    } else {
                        HomeSectionViewModel(R.string.pending_connections)
                    }
            )
            // take keeps the first MAX_CONTACTS contacts in the given order, so which contacts
            // appear depends on how the caller sorts the list.
            listTemp += contacts.take(MAX_CONTACTS)
                    .map { PendingContactViewModel(it, listener) }
                    .map { HomeCardLayout.PendingContactCardLayout(it) }
        }
        listTemp += HomeSectionCardLayout(
                HomeSectionViewModel(R.string.connect_with_doctors)
        )
        // Button and section actions are lambdas, so the listener is not called while the list is
        // built.
        listTemp += HomeButtonCardLayout(
                HomeButtonViewModel(R.string.search_for_doctor, R.drawable.ic_search) { listener.onFindDoctor() }
        )
        listTemp += HomeButtonCardLayout(
                HomeButtonViewModel(R.string.add_code, R.drawable.ic_star_black_24dp) { listener.onAddCode() }
        )
        listTemp += HomeSectionCardLayout(
                HomeSectionViewModel(R.string.get_more_info)
        )
        listTemp += HomeFaqItemCardLayout(
                HomeFaqItemViewModel(R.string.faq_whats_consult,
                        "https://help.example/articles/what-is-a-consult",
                        listener)
        )
        listTemp += HomeFaqItemCardLayout(
                HomeFaqItemViewModel(R.string.faq_how_much,
                        "https://help.example/articles/how-much-does-this-cost",
                        listener)
        )
        listTemp += HomeFaqItemCardLayout(
                HomeFaqItemViewModel(R.string.faq_insurance,
                        "https://help.example/articles/can-i-use-my-insurance",
                        listener)
        )

        listTemp += HomeFaqItemCardLayout(
                HomeFaqItemViewModel(R.string.faq_prescription,
                        "https://help.example/articles/can-i-get-a-prescription",
                        listener)
        )
        listTemp += HomeFaqItemCardLayout(
                HomeFaqItemViewModel(R.string.faq_common,
                        "https://help.example/categories/patients",
                        listener)
        )

        items = listTemp.toTypedArray()
    }

    companion object {
        /**
         * Caps the number of contact cards and sets the count above which the see-all action is
         * offered.
         */
        private const val MAX_CONTACTS = 3
    }
}
