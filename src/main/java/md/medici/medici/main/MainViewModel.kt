package md.medici.medici.main

import android.content.Context
import android.content.Intent

import androidx.lifecycle.ViewModel

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.Optional
import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

import logging.core.Logger

import md.medici.medici.chat.ChatWebSocketsClient
import md.medici.medici.data.dto.ConfirmedCredentials
import md.medici.medici.data.dto.Interstitial
import md.medici.medici.data.dto.chat.ChatServersResponse
import md.medici.medici.data.dto.inapp.InAppMessageType
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.data.useCases.chat.ChatWebSocketsClosing
import md.medici.medici.data.useCases.chat.ChatWebSocketsClosingHandler
import md.medici.medici.data.useCases.chat.ChatWebsockets
import md.medici.medici.data.useCases.chat.ChatWebsocketsHandler
import md.medici.medici.data.useCases.customRates.CheckCustomRateFeatureShown
import md.medici.medici.data.useCases.customRates.CustomRateFeatureShownHandler
import md.medici.medici.data.useCases.customRates.LaunchInterstitial
import md.medici.medici.data.useCases.customRates.LaunchInterstitialHandler
import md.medici.medici.data.useCases.device.GetPushToken
import md.medici.medici.data.useCases.device.GetPushTokenHandler
import md.medici.medici.data.useCases.device.UpdatePushToken
import md.medici.medici.data.useCases.device.UpdatePushTokenHandler
import md.medici.medici.data.useCases.interstitial.CheckInterstitial
import md.medici.medici.data.useCases.interstitial.CheckInterstitialHandler
import md.medici.medici.data.useCases.interstitial.ReadInterstitial
import md.medici.medici.data.useCases.interstitial.ReadInterstitialHandler
import md.medici.medici.data.useCases.payment.FixStripeRequirements
import md.medici.medici.data.useCases.payment.FixStripeRequirementsHandler
import md.medici.medici.inapp.InAppMessageManager
import md.medici.medici.utils.biometric.FingerprintProvider
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.retryWhenNetworkError
import md.medici.medici.utils.isPatientsBuild
import md.medici.medici.utils.rx.RxActivityIndicator

class MainViewModel
@Inject constructor(
    val profileModel: ProfileModel,
    private val getPushTokenHandler: GetPushTokenHandler,
    val inAppMessageManager: InAppMessageManager,
    val biometricProvider: FingerprintProvider,
    private val chatWebsocketsHandler: ChatWebsocketsHandler,
    private val webSocketsHolder: ChatWebSocketsClient,
    private val webSocketsClosingHandler: ChatWebSocketsClosingHandler,
    private val appDataStorage: AppDataStorage,
    private val updatePushTokenHandler: UpdatePushTokenHandler,
    private val checkInterstitialHandler: CheckInterstitialHandler,
    private val customRateFeatureShownHandler: CustomRateFeatureShownHandler,
    private val readInterstitialHandler: ReadInterstitialHandler,
    private val context: Context,
    private val fixStripeRequirementsHandler: FixStripeRequirementsHandler,
    private val launchInterstitialHandler: LaunchInterstitialHandler
) : ViewModel() {
    // Starts on the first tab so that any subscriber, however late, gets the current tab at once.
    val positionSubject: BehaviorSubject<MainViewTab> = BehaviorSubject.createDefault(MainViewTab.first)
    val activityIndicator = RxActivityIndicator()
    // One subject per message type, created on first request and reused after that.
    private val unreadCountSubjects = ConcurrentHashMap<InAppMessageType, BehaviorSubject<Int>>()

    init {
        // Runs once per view model instance, so every new MainViewModel adds one.
        appDataStorage.authorizedLaunchCount++
        // Sends the current push token to the server once it is available
        getPushTokenHandler.execute(GetPushToken())
            .filter { it.isPresent }
            .map { it.get() }
            .flatMap {
                Logger.log("Push token updated: `$it`")
                updatePushTokenHandler.execute(UpdatePushToken(it))
            }
            .retryWhenNetworkError()
            .catchErrorJustComplete(null)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    fun checkCustomRateFeatureShown(): Observable<Intent> =
        if (isPatientsBuild()) {
            Observable.empty()
        } else {
            customRateFeatureShownHandler.execute(CheckCustomRateFeatureShown())
                .filter { !it }
                .flatMap { launchInterstitialHandler.execute(LaunchInterstitial()) }
        }

    fun observeInterstitial(): Observable<Interstitial> {
        return checkInterstitialHandler.execute(CheckInterstitial())
    }

    fun checkStripe(): Observable<Intent> =
        profileModel.stripeUpdateRequired
            .filter { it }
            .take(1)
            .flatMap { fixStripeRequirementsHandler.execute(FixStripeRequirements()) }

    fun closeChatWebsockets() {
        webSocketsClosingHandler.execute(ChatWebSocketsClosing())
    }

    fun isFingerprintAvailable() =
        biometricProvider.isFingerprintAvailable(context)

    fun observeCredentials(): Observable<Optional<ConfirmedCredentials>> =
        profileModel.credentials

    fun getUnreadCountSubject(type: InAppMessageType): BehaviorSubject<Int> =
        unreadCountSubjects[type] ?: BehaviorSubject.createDefault(0).also { unreadCountSubjects[type] = it }

    fun subscribeChatWebsockets(errorHandler: ErrorHandler): Disposable {
        // Without a user id there is nothing to connect. An empty Disposable lets callers dispose
        // the result the same way in both cases.
        if (appDataStorage.userId == null) {
            return Disposables.empty()
        }

        return chatWebsocketsHandler.execute(ChatWebsockets())
            .catchErrorJustComplete(errorHandler)
            .subscribe { chatServersResponse: ChatServersResponse ->
                webSocketsHolder.initWebsockets(chatServersResponse)
            }
    }

    fun readInterstitial(interstitial: Interstitial): Observable<Unit> {
        return readInterstitialHandler.execute(ReadInterstitial(interstitial))
    }

    override fun onCleared() {
        super.onCleared()
        // Sockets are closed when the view model is cleared, so they do not outlive it.
        closeChatWebsockets()
    }
}
