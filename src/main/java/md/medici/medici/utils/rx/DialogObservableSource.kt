/*
 * Wraps a dialog as an observable source. Subscribing shows the dialog, and subclasses push
 * results through subject. When the stream completes, errors or is disposed, the dialog is
 * dismissed and disposables registered with untilDismiss are released.
 */
package md.medici.medici.utils.rx

import android.app.Dialog
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

abstract class DialogObservableSource<T> : ObservableSource<T> {

    abstract val dialog: Dialog

    /**
     * A PublishSubject keeps no values, so anything pushed before a subscriber arrives is lost.
     */
    val subject: PublishSubject<T> = PublishSubject.create<T>()
    private val disposable = CompositeDisposable()

    override fun subscribe(observer: Observer<in T>) {
        toObservable().subscribe(observer)
    }

    fun toObservable(): Observable<T> = subject
        .doOnSubscribe {
            dialog.show()
        }
        .doFinally {
            // A disposed CompositeDisposable stays disposed, so disposables added after the first
            // teardown are disposed at once.
            disposable.dispose()
            dialog.dismiss()
        }

    /**
     * Returns false, and disposes the receiver, once the dialog's stream has already ended.
     */
    fun Disposable.untilDismiss(): Boolean = disposable.add(this)
}
