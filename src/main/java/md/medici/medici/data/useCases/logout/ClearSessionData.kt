/*
 * Parameterless request whose handler wipes local session data and returns Unit.
 */
package md.medici.medici.data.useCases.logout

import md.medici.medici.data.useCases.UseCase

class ClearSessionData : UseCase<Unit>
