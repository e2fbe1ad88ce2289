/*
 * Request object asking for the list of options of a given poll type, answered as an observable.
 */
package md.medici.medici.data.useCases.poll

import io.reactivex.Observable
import md.medici.medici.data.dto.polls.PollOption
import md.medici.medici.data.dto.polls.PollType
import md.medici.medici.data.useCases.UseCase

data class GetPollOptions(val pollType: PollType) : UseCase<Observable<List<PollOption>>>
