package md.medici.medici.data.repository

import io.reactivex.Observable
import md.medici.medici.data.dto.DeviceState
import md.medici.medici.data.dto.Message
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Device state related endpoints.
 */
interface DeviceStateService {

    /**
     * Send device state to the server.
     */
    @POST("device/state")
    fun updateDeviceState(@Body state: DeviceState): Observable<Message>
}
