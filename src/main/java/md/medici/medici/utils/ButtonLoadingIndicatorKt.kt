package md.medici.medici.utils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

// Valid only while every source's latest value is true.
fun ButtonLoadingIndicator.dependsOn(vararg observable: Observable<Boolean>): Disposable = Observable
    .combineLatest(observable) {
        // A null source value counts as false. combineLatest emits nothing until every source has
        // emitted at least once.
        it.fold(true) { state, isValid -> state && isValid == true }
    }
    .distinctUntilChanged()
    .subscribe {
        this.valid = it
    }
