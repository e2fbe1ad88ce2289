/*
 * Exposes a stream of FragmentMenu values, so a new menu can be emitted over time.
 */
package md.medici.medici.utils

import io.reactivex.Observable

interface FragmentMenuProvider {
    fun observeFragmentMenu(): Observable<FragmentMenu>
}
