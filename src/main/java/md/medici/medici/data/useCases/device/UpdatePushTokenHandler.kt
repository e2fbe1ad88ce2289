/*
 * Records a new push token with analytics. It then returns DeviceStateService's device-state
 * update for that token as an Observable of Message.
 */
package md.medici.medici.data.useCases.device

import io.reactivex.Observable

import javax.inject.Inject

import md.medici.medici.analytics.Analytics
import md.medici.medici.data.dto.DeviceState
import md.medici.medici.data.dto.Message
import md.medici.medici.data.repository.DeviceStateService
import md.medici.medici.data.useCases.UseCaseHandler

class UpdatePushTokenHandler @Inject constructor(private val deviceRepository: DeviceStateService,
                                                 private val analytics: Analytics) : UseCaseHandler<Observable<Message>, UpdatePushToken> {

  override fun execute(useCase: UpdatePushToken): Observable<Message> {

    // This runs as soon as execute is called, whether or not anyone subscribes to the returned
    // Observable.
    analytics.setPushToken(useCase.token)

    return deviceRepository.updateDeviceState(DeviceState(useCase.token))
  }
}
