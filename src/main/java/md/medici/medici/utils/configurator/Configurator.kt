package md.medici.medici.utils.configurator

/**
 * Sets something up (a view, usually) and returns what the setup gives back, such as the
 * Disposable of its subscriptions.
 */
interface Configurator<T, Out> {
    fun configure(something: T): Out
}
