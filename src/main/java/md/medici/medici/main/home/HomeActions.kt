/*
 * Declares the callbacks the home screen hands to its host, extending PendingContactsActions so
 * one implementer handles both home and pending-contact actions.
 */
package md.medici.medici.main.home

import android.widget.ImageView
import md.medici.medici.data.dto.PractitionerCarouselSlot
import md.medici.medici.main.home.pending.PendingContactsActions

interface HomeActions : PendingContactsActions {
     fun onOpenPendingContacts(): Unit
     fun onFindDoctor(): Unit
     fun onAddCode(): Unit
     fun onDetectState(): Unit
     fun onLink(link: String): Unit
     /**
      * Overloads the contact-based onViewProfile by its first parameter type.
      */
     fun onViewProfile(practitioner: PractitionerCarouselSlot, view: ImageView): Unit
     fun onLaunchTriageChat(practitioner: PractitionerCarouselSlot): Unit
}
