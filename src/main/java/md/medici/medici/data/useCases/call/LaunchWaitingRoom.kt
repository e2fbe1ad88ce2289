package md.medici.medici.data.useCases.call

import android.content.Intent
import md.medici.medici.data.dto.CallRoom
import md.medici.medici.data.useCases.UseCase

/**
 * Browser intent to the practitioner's meeting room for this call room; authT is the access token.
 */
class LaunchWaitingRoom(
    val prConnectUrl: String,
    val authT: String,
    val callRoom: CallRoom
) : UseCase<Intent?>
