/*
 * Wraps a Kotlin lambda as an RxJava Action that simply invokes it.
 */
package md.medici.medici.main.contacts.pending.allInvites.received

import io.reactivex.functions.Action

class OnCompleteAction(private val onComplete: () -> Unit) : Action {
    override fun run() = onComplete()

}
