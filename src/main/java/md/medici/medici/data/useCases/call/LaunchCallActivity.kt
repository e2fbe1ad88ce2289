package md.medici.medici.data.useCases.call

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

/**
 * Opens the call screen of a chat; startCall places or accepts the call at once, launchWithVideo
 * starts it with the camera on.
 */
class LaunchCallActivity(
    val chatId: String,
    val startCall: Boolean,
    val launchWithVideo: Boolean = false
) : UseCase<Observable<Unit>>
