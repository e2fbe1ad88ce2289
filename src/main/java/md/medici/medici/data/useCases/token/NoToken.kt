/*
 * Marker use case with a Unit result that carries no data.
 */
package md.medici.medici.data.useCases.token

import md.medici.medici.data.useCases.UseCase

class NoToken : UseCase<Unit>
