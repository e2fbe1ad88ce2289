/*
 * Collects initialized ResettableLazy delegates and resets them together. Reset empties the list,
 * and each delegate registers again on its next read.
 */
package md.medici.medici.utils

import java.util.LinkedList

class ResettableLazyManager {
    private val managedDelegates = LinkedList<ResettableLazy<*>>()

    fun register(managed: ResettableLazy<*>) {
        synchronized(this.managedDelegates) {
            this.managedDelegates.add(managed)
        }
    }

    fun reset() {
        synchronized(this.managedDelegates) {
            this.managedDelegates.forEach { it.reset() }
            this.managedDelegates.clear()
        }
    }
}
