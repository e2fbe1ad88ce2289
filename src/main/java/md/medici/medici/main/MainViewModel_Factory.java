/*
 * Builds MainViewModel instances for Dagger from fifteen dependency providers. The constructor, or
 * the static create method, stores one provider per MainViewModel constructor argument. get() then
 * reads each provider once, in declaration order, and hands the values to newInstance, which
 * passes them to the view model constructor in the same positions. Nothing is cached between
 * calls, so each get() yields a new MainViewModel, and whether its dependencies are shared with
 * earlier instances depends only on how each provider is bound.
 */
package md.medici.medici.main;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.chat.ChatWebSocketsClient;
import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.storage.AppDataStorage;
import md.medici.medici.data.useCases.chat.ChatWebSocketsClosingHandler;
import md.medici.medici.data.useCases.chat.ChatWebsocketsHandler;
import md.medici.medici.data.useCases.customRates.CustomRateFeatureShownHandler;
import md.medici.medici.data.useCases.customRates.LaunchInterstitialHandler;
import md.medici.medici.data.useCases.device.GetPushTokenHandler;
import md.medici.medici.data.useCases.device.UpdatePushTokenHandler;
import md.medici.medici.data.useCases.interstitial.CheckInterstitialHandler;
import md.medici.medici.data.useCases.interstitial.ReadInterstitialHandler;
import md.medici.medici.data.useCases.payment.FixStripeRequirementsHandler;
import md.medici.medici.inapp.InAppMessageManager;
import md.medici.medici.utils.biometric.FingerprintProvider;

public final class MainViewModel_Factory
    implements
      Factory<MainViewModel> {
  /**
   * Each provider field matches one MainViewModel constructor parameter. The fields are final and
   * set once in the constructor, so the factory never changes which sources it reads.
   */
  private final Provider<ProfileModel> profileModelProvider;

  private final Provider<GetPushTokenHandler> getPushTokenHandlerProvider;

  private final Provider<InAppMessageManager> inAppMessageManagerProvider;

  /**
   * Supplies the FingerprintProvider, which goes fourth in the argument list.
   */
  private final Provider<FingerprintProvider> biometricProvider;

  private final Provider<ChatWebsocketsHandler> chatWebsocketsHandlerProvider;

  /**
   * Supplies the ChatWebSocketsClient, which takes the sixth position, between the websocket
   * handler and the closing handler.
   */
  private final Provider<ChatWebSocketsClient> webSocketsHolderProvider;

  private final Provider<ChatWebSocketsClosingHandler> webSocketsClosingHandlerProvider;

  private final Provider<AppDataStorage> appDataStorageProvider;

  private final Provider<UpdatePushTokenHandler> updatePushTokenHandlerProvider;

  private final Provider<CheckInterstitialHandler> checkInterstitialHandlerProvider;

  private final Provider<CustomRateFeatureShownHandler> customRateFeatureShownHandlerProvider;

  private final Provider<ReadInterstitialHandler> readInterstitialHandlerProvider;

  /**
   * Supplies the Android Context passed as the thirteenth argument; which kind of Context arrives
   * is decided by its binding.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FixStripeRequirementsHandler> fixStripeRequirementsHandlerProvider;

  private final Provider<LaunchInterstitialHandler> launchInterstitialHandlerProvider;

  /**
   * Takes providers in exactly the order newInstance and MainViewModel expect, so a new dependency
   * must be added at the same position here, in create, in get and in newInstance.
   */
  public MainViewModel_Factory(Provider<ProfileModel> profileModelProvider,
      Provider<GetPushTokenHandler> getPushTokenHandlerProvider,
      Provider<InAppMessageManager> inAppMessageManagerProvider,
      Provider<FingerprintProvider> biometricProvider,
      Provider<ChatWebsocketsHandler> chatWebsocketsHandlerProvider,
      Provider<ChatWebSocketsClient> webSocketsHolderProvider,
      Provider<ChatWebSocketsClosingHandler> webSocketsClosingHandlerProvider,
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<UpdatePushTokenHandler> updatePushTokenHandlerProvider,
      Provider<CheckInterstitialHandler> checkInterstitialHandlerProvider,
      Provider<CustomRateFeatureShownHandler> customRateFeatureShownHandlerProvider,
      Provider<ReadInterstitialHandler> readInterstitialHandlerProvider,
      Provider<Context> contextProvider,
      Provider<FixStripeRequirementsHandler> fixStripeRequirementsHandlerProvider,
      Provider<LaunchInterstitialHandler> launchInterstitialHandlerProvider) {
    this.profileModelProvider = profileModelProvider;
    this.getPushTokenHandlerProvider = getPushTokenHandlerProvider;
    this.inAppMessageManagerProvider = inAppMessageManagerProvider;
    this.biometricProvider = biometricProvider;
    this.chatWebsocketsHandlerProvider = chatWebsocketsHandlerProvider;
    this.webSocketsHolderProvider = webSocketsHolderProvider;
    this.webSocketsClosingHandlerProvider = webSocketsClosingHandlerProvider;
    this.appDataStorageProvider = appDataStorageProvider;
    this.updatePushTokenHandlerProvider = updatePushTokenHandlerProvider;
    this.checkInterstitialHandlerProvider = checkInterstitialHandlerProvider;
    this.customRateFeatureShownHandlerProvider = customRateFeatureShownHandlerProvider;
    this.readInterstitialHandlerProvider = readInterstitialHandlerProvider;
    this.contextProvider = contextProvider;
    this.fixStripeRequirementsHandlerProvider = fixStripeRequirementsHandlerProvider;
    this.launchInterstitialHandlerProvider = launchInterstitialHandlerProvider;
  }

  @Override
  public MainViewModel get() {
    // Every call invokes all fifteen providers up front. If any provider throws, no view model is
    // built and the exception propagates to the caller.
    return newInstance(profileModelProvider.get(), getPushTokenHandlerProvider.get(), inAppMessageManagerProvider.get(), biometricProvider.get(), chatWebsocketsHandlerProvider.get(), webSocketsHolderProvider.get(), webSocketsClosingHandlerProvider.get(), appDataStorageProvider.get(), updatePushTokenHandlerProvider.get(), checkInterstitialHandlerProvider.get(), customRateFeatureShownHandlerProvider.get(), readInterstitialHandlerProvider.get(), contextProvider.get(), fixStripeRequirementsHandlerProvider.get(), launchInterstitialHandlerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It only wraps the providers without reading
   * them, so no dependency is created until get() runs.
   */
  public static MainViewModel_Factory create(Provider<ProfileModel> profileModelProvider,
      Provider<GetPushTokenHandler> getPushTokenHandlerProvider,
      Provider<InAppMessageManager> inAppMessageManagerProvider,
      Provider<FingerprintProvider> biometricProvider,
      Provider<ChatWebsocketsHandler> chatWebsocketsHandlerProvider,
      Provider<ChatWebSocketsClient> webSocketsHolderProvider,
      Provider<ChatWebSocketsClosingHandler> webSocketsClosingHandlerProvider,
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<UpdatePushTokenHandler> updatePushTokenHandlerProvider,
      Provider<CheckInterstitialHandler> checkInterstitialHandlerProvider,
      Provider<CustomRateFeatureShownHandler> customRateFeatureShownHandlerProvider,
      Provider<ReadInterstitialHandler> readInterstitialHandlerProvider,
      Provider<Context> contextProvider,
      Provider<FixStripeRequirementsHandler> fixStripeRequirementsHandlerProvider,
      Provider<LaunchInterstitialHandler> launchInterstitialHandlerProvider) {
    return new MainViewModel_Factory(profileModelProvider, getPushTokenHandlerProvider, inAppMessageManagerProvider, biometricProvider, chatWebsocketsHandlerProvider, webSocketsHolderProvider, webSocketsClosingHandlerProvider, appDataStorageProvider, updatePushTokenHandlerProvider, checkInterstitialHandlerProvider, customRateFeatureShownHandlerProvider, readInterstitialHandlerProvider, contextProvider, fixStripeRequirementsHandlerProvider, launchInterstitialHandlerProvider);
  }

  /**
   * Builds a view model from already resolved values, so a caller can supply dependencies directly
   * without providers. get() funnels through here, which keeps a single place that calls the
   * MainViewModel constructor.
   */
  public static MainViewModel newInstance(ProfileModel profileModel,
      GetPushTokenHandler getPushTokenHandler, InAppMessageManager inAppMessageManager,
      FingerprintProvider biometric, ChatWebsocketsHandler chatWebsocketsHandler,
      ChatWebSocketsClient webSocketsHolder, ChatWebSocketsClosingHandler webSocketsClosingHandler,
      AppDataStorage appDataStorage, UpdatePushTokenHandler updatePushTokenHandler,
      CheckInterstitialHandler checkInterstitialHandler,
      CustomRateFeatureShownHandler customRateFeatureShownHandler,
      ReadInterstitialHandler readInterstitialHandler, Context context,
      FixStripeRequirementsHandler fixStripeRequirementsHandler,
      LaunchInterstitialHandler launchInterstitialHandler) {
    // Argument order must match the MainViewModel constructor parameter by parameter; the fifteen
    // values pass straight through unchanged.
    return new MainViewModel(profileModel, getPushTokenHandler, inAppMessageManager, biometric, chatWebsocketsHandler, webSocketsHolder, webSocketsClosingHandler, appDataStorage, updatePushTokenHandler, checkInterstitialHandler, customRateFeatureShownHandler, readInterstitialHandler, context, fixStripeRequirementsHandler, launchInterstitialHandler);
  }
}
