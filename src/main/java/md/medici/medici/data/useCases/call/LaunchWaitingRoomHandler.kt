/*
 * Builds an Intent that opens a call's waiting room in a browser on the device. execute passes the
 * injected Context and the LaunchWaitingRoom request to createWaitingRoomIntent, which builds the
 * room URI and hands it to getDeviceBrowserIntent.
 */
package md.medici.medici.data.useCases.call

import android.content.Context
import android.content.Intent
import android.net.Uri
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.utils.extensions.getDeviceBrowserIntent
import javax.inject.Inject

class LaunchWaitingRoomHandler @Inject constructor(
    private val context: Context,
) : UseCaseHandler<Intent?, LaunchWaitingRoom> {

    private fun createWaitingRoomIntent(context: Context, useCase: LaunchWaitingRoom): Intent? {
        // The room id, sid, access token and authT are added after a single '?' in a fixed order,
        // so prConnectUrl is expected to have no query of its own.
        val uri =
            Uri.parse("${useCase.prConnectUrl}?roomId=${useCase.callRoom.roomId}&sid=${useCase.callRoom.sid}&accessToken=${useCase.callRoom.accessToken}&authToken=${useCase.authT}")
        return context.getDeviceBrowserIntent(uri)
    }

    /**
     * Null when no browser on the device can open the meeting room.
     */
    override fun execute(useCase: LaunchWaitingRoom): Intent? = createWaitingRoomIntent(context, useCase)
}
