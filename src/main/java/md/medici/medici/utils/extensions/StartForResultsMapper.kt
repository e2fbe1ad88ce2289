package md.medici.medici.utils.extensions

import h.d.a.a
import io.reactivex.functions.Function

class StartForResultsMapper<T, R> : Function<a, Pair<T, R>> {
    override fun apply(value: a): Pair<T, R> = value.a().let { throw NullPointerException() }
}
