/*
 * Request to finish a poll of a given type with the selected option keys.
 */
package md.medici.medici.data.useCases.poll

import io.reactivex.Observable
import md.medici.medici.data.dto.polls.PollType
import md.medici.medici.data.useCases.UseCase

data class SubmitPoll(val pollType: PollType, val keys: Set<String>) : UseCase<Observable<Unit>>
