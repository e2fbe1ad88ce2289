/*
 * Turns AppBarLayout offset callbacks into an Rx stream: the listener forwards each vertical
 * offset to a PublishSubject, is registered on subscribe and removed on disposal.
 */
package md.medici.medici.utils.extensions

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Callable

fun AppBarLayout.offsetChanges(): Observable<Int> {
    val subject = PublishSubject.create<Int>()
    val listener = OnOffsetChangedListener { _, verticalOffset ->
        subject.onNext(verticalOffset)
    }
    // hide() keeps subscribers from pushing values into the subject.
    return Observable.using(
        Callable { addOnOffsetChangedListener(listener) },
        Function { subject.hide() },
        Consumer { removeOnOffsetChangedListener(listener) }
    )
}
