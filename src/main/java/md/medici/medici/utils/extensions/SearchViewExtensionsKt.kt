/*
 * Shows the search view and turns its text edits into a stream of query strings, tying the
 * listener to the subscription; disposing the subscription clears the listener and hides the view
 * again.
 */
package md.medici.medici.utils.extensions

import android.view.View
import androidx.appcompat.widget.SearchView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

fun SearchView.searchQueryChanges(): Observable<String> {
    return Observable.using(
        { this },
        {view: SearchView ->
            Observable.create<String> {observer: ObservableEmitter<String> ->
                view.visibility = View.VISIBLE
                view.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextChange(newText: String?): Boolean {
                        // A null text is sent as an empty string, so subscribers always get a
                        // non-null query.
                        observer.onNext(newText ?: "")
                        return false
                    }

                    override fun onQueryTextSubmit(query: String?): Boolean {
                        return false
                    }
                })
            }
        },
        { view: SearchView ->
            view.setOnQueryTextListener(null)
            view.visibility = View.GONE
        }
    )
}
