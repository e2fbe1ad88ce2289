/*
 * Links a RatingBar to a Float BehaviorSubject through BindingConfigurator, reading rating changes
 * from the view and writing values back to it.
 */
package md.medici.medici.utils.rx

import android.widget.RatingBar
import com.jakewharton.rxbinding3.widget.ratingChanges
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class RatingBindingConfigurator(subject: BehaviorSubject<Float>) :
    BindingConfigurator<RatingBar, Float>(subject) {
    override fun observeView(view: RatingBar): Observable<Float> {
        // skipInitialValue drops the rating present at subscription, so only later changes are
        // reported.
        return view.ratingChanges().skipInitialValue()
    }

    override fun setValue(view: RatingBar, value: Float?) {
        // A null value resets the bar to zero stars.
        view.rating = value ?: 0f
    }
}
