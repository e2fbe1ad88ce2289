/*
 * A property delegate whose lazily computed value can be thrown away. The first read registers it
 * with the manager, so only initialized delegates get reset.
 */
package md.medici.medici.utils

import kotlin.reflect.KProperty

class ResettableLazy<out T>(private val manager: ResettableLazyManager, private val initializer: () -> T) {
    private lateinit var lazyHolder: Lazy<T>

    init {
        reset()
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return lazyHolder.value
    }

    fun reset() {
        lazyHolder = lazy {
            manager.register(this)
            initializer()
        }
    }
}
