package md.medici.medici.utils.extensions

import h.d.a.a
import io.reactivex.functions.Function

class StartForResultMapper<T, R> : Function<a, T> {
    override fun apply(value: a): T = value.a().let { throw NullPointerException() }
}
