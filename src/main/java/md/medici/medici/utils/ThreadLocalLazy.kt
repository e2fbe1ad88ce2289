package md.medici.medici.utils

import kotlin.LazyThreadSafetyMode

/**
 * Lazy whose value is created separately for each thread.
 */

class ThreadLocalLazy<T>(val provider: () -> T) : Lazy<T> {
    private val threadLocal = object : ThreadLocal<Lazy<T>>() {
        // NONE mode is enough because each Lazy is only ever read by the thread that owns it.
        override fun initialValue() = lazy(LazyThreadSafetyMode.NONE, provider)
    }

    override val value: T
        get() = threadLocal.get()!!.value

    override fun isInitialized() = threadLocal.get()!!.isInitialized()
}
