package md.medici.medici.utils.rx

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import md.medici.medici.utils.configurator.Configurator

/**
 * Two-way binding of a view to [subject]: every subject value is shown with [setValue], and every
 * change the view reports through [observeView] is pushed to the subject. Disposing the result
 * ends both directions.
 */
abstract class BindingConfigurator<V, T : Any>(
    private val subject: BehaviorSubject<T>
) : Configurator<V, Disposable> {

    abstract fun observeView(view: V): Observable<T>

    abstract fun setValue(view: V, value: T?)

    override fun configure(something: V): Disposable {
        val disposables = CompositeDisposable()
        subject
            .subscribe { setValue(something, it) }
            .addTo(disposables)
        observeView(something)
            .subscribe { subject.onNext(it) }
            .addTo(disposables)
        return disposables
    }
}
