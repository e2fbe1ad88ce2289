/*
 * Keeps at most one CallWrapper per chat id, each obtained lazily from the injected provider.
 * Every new wrapper pushes the updated map size to a BehaviorSubject. Map reads and writes hold
 * the factory's lock. getCallWrapperSingle creates missing wrappers on a new thread when
 * subscribed.
 */
package md.medici.medici.call

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.internal.toImmutableMap

@Singleton
class CallWrapperFactory @Inject constructor(
    private val twilioProvider: Provider<@JvmSuppressWildcards TwilioCallWrapper>
) {

    private val callWrappers = mutableMapOf<String, CallWrapper>()
    /**
     * Seeded with 0, so subscribers see a count right away, even before any wrapper exists.
     */
    private val callCountSubject = BehaviorSubject.createDefault(0)

    @Synchronized
    fun getCallWrapper(chatId: String): CallWrapper? {
        return callWrappers[chatId]
    }

    @Synchronized
    fun getCallWrappers(): Map<String, CallWrapper> {
        return callWrappers.toImmutableMap()
    }

    fun getCallCountSubject(): BehaviorSubject<Int> {
        return callCountSubject
    }

    @Synchronized
    fun getCallWrapperSingle(chatId: String): Single<CallWrapper> {
        // The lock covers only this check and the building of the Single. The map step runs later
        // on another thread, which is why getOrCreate checks the map again under its own lock.
        return if (callWrappers[chatId] != null) Single.just(callWrappers[chatId]!!)
        else Single.just(chatId)
            .observeOn(Schedulers.newThread())
            .map {
                getOrCreate(it)
            }
    }

    // Creates a wrapper for the chat on first use and publishes the new wrapper count.
    @Synchronized
    private fun getOrCreate(chatId: String): CallWrapper {
        if (callWrappers[chatId] == null) {
            callWrappers[chatId] = twilioProvider.get()
            // For example, the first chat's wrapper emits 1 and a second chat's wrapper emits 2.
            callCountSubject.onNext(callWrappers.size)
        }
        return callWrappers[chatId]!!
    }
}
