/*
 * Uploads Twilio call statistics for a chat. execute builds a CallStats, posts it through a
 * repository created for the chat's serverSlashed value, and maps each upload emission to the JSON
 * text of that same CallStats.
 */
package md.medici.medici.data.useCases.call

import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.serialization.json.Json
import md.medici.medici.data.dto.CallStats
import md.medici.medici.data.dto.TrackStats
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.di.ChatRepoProvider
import md.medici.medici.utils.extensions.toInt

class SendCallStatsHandler @Inject constructor(
    private val chatRepoProvider: ChatRepoProvider,
    private val json: Json,
) : UseCaseHandler<Observable<String>, SendCallStats> {

    override fun execute(useCase: SendCallStats): Observable<String> {
        // A null roomSid becomes an empty string, and a missing audio or video stats object stays
        // null. Quality levels are converted one by one with toInt, keeping their order.
        val tcs = CallStats(
            useCase.roomSid ?: "",
            useCase.qualityLevels.map { it.toInt() },
            useCase.audioStats?.let { TrackStats.of(it) },
            useCase.videoStats?.let { TrackStats.of(it) },
            "1.58.0",
            "android"
        )
        return chatRepoProvider.create(useCase.chat.serverSlashed)
            .sendCallStats(useCase.chat.chatId, tcs)
            .map { json.encodeToString(CallStats.serializer(), tcs) }
    }
}
