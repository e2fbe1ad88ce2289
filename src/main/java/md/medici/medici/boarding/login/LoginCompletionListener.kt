/*
 * Declares a single callback the login flow invokes once login completes.
 */
package md.medici.medici.boarding.login

interface LoginCompletionListener {
    fun onCompleted()
}
