/*
 * An injectable singleton with no state or behaviour of its own.
 */
package md.medici.medici.data.models

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EmptyModel
@Inject constructor()
