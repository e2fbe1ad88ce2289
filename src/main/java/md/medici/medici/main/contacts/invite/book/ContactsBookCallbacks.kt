/*
 * Joins the selection and expand-state callbacks into one type that the view model implements.
 */
package md.medici.medici.main.contacts.invite.book

interface ContactsBookCallbacks : SelectionListener, ExpandStateListener
