/*
 * An injectable singleton whose reset method does nothing when called.
 */
package md.medici.medici.data.models

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NoOpModel
@Inject constructor() {

    fun reset() {
    }
}
