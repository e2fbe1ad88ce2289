/*
 * Turns a scroll listener into a stream of Unit ticks: each time the base listener calls
 * loadMoreElements, a tick goes to subscribers, while the BehaviorSubject passed in decides
 * whether more loading is wanted.
 */
package md.medici.medici.utils

import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class RxOnBottomScrollListener(
    layoutManager: LinearLayoutManager,
    val hasMoreElements: BehaviorSubject<Boolean>
) : EndlessScrollListener(layoutManager), ObservableSource<Unit> {

    private val subject = PublishSubject.create<Unit>()

    override fun hasMoreElements(): Boolean =
        this.hasMoreElements.value ?: true

    override fun loadMoreElements() {
        subject.onNext(Unit)
    }

    override fun subscribe(observer: Observer<in Unit>) {
        subject.subscribe(observer)
    }

    fun toObservable(): Observable<Unit> = subject

}
