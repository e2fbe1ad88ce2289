/*
 * Hands the receiver to a Configurator and returns whatever it produces.
 */
package md.medici.medici.utils.configurator

inline fun <T, Out> T.configure(with: Configurator<in T, out Out>): Out {
    return with.configure(this)
}
