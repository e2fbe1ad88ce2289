/*
 * Assembles a TwilioCallWrapper from twelve providers: an Android Context, a VideoRoomController,
 * AppDataStorage, a ChatDetailsHandler, ProfileModel, the call handlers for room lookup, leaving,
 * room-connected notice, accepting, stats and exceptions, and an AudioRouter. The providers are
 * bound once, through the constructor or create, and kept in final fields. get resolves all of
 * them on each call and passes the values to newInstance, which forwards them unchanged to the
 * TwilioCallWrapper constructor.
 */
package md.medici.medici.call;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.storage.AppDataStorage;
import md.medici.medici.data.useCases.call.AcceptCallHandler;
import md.medici.medici.data.useCases.call.GetCallRoomHandler;
import md.medici.medici.data.useCases.call.LeaveTwilioCallHandler;
import md.medici.medici.data.useCases.call.NotifyRoomConnectedHandler;
import md.medici.medici.data.useCases.call.SendCallStatsHandler;
import md.medici.medici.data.useCases.call.SendTwilioExceptionHandler;
import md.medici.medici.data.useCases.chat.ChatDetailsHandler;

@SuppressWarnings("unused")
public final class TwilioCallWrapper_Factory implements Factory<TwilioCallWrapper> {

  private final Provider<Context> contextProvider;

  /**
   * Named sessionWrapper, but it provides the VideoRoomController that becomes the wrapper's
   * second constructor argument.
   */
  private final Provider<VideoRoomController> sessionWrapperProvider;

  private final Provider<AppDataStorage> appDataStorageProvider;

  private final Provider<ChatDetailsHandler> chatDetailsHandlerProvider;

  private final Provider<ProfileModel> profileModelProvider;

  /**
   * Field names here do not all match newInstance's parameter names: this one feeds
   * getCallRoomHandler, and the next four feed leaveTwilioCallHandler, notifyRoomConnectedHandler,
   * acceptCallHandler and sendCallStatsHandler, in that order.
   */
  private final Provider<GetCallRoomHandler> twilioCallRoomHandlerProvider;

  private final Provider<LeaveTwilioCallHandler> leaveTwilioCallHandlerProvider;

  private final Provider<NotifyRoomConnectedHandler> twilioRoomConnectedHandlerProvider;

  private final Provider<AcceptCallHandler> acceptTwilioCallHandlerProvider;

  private final Provider<SendCallStatsHandler> sendTwilioStatsHandlerProvider;

  private final Provider<SendTwilioExceptionHandler> sendTwilioExceptionHandlerProvider;

  /**
   * Named audioSwitch, but its value is the AudioRouter handed over as the last constructor
   * argument.
   */
  private final Provider<AudioRouter> audioSwitchProvider;

  /**
   * Only stores the twelve providers; none is resolved until get, so building this factory creates
   * no call objects.
   */
  public TwilioCallWrapper_Factory(
      Provider<Context> contextProvider,
      Provider<VideoRoomController> sessionWrapperProvider,
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<ChatDetailsHandler> chatDetailsHandlerProvider,
      Provider<ProfileModel> profileModelProvider,
      Provider<GetCallRoomHandler> twilioCallRoomHandlerProvider,
      Provider<LeaveTwilioCallHandler> leaveTwilioCallHandlerProvider,
      Provider<NotifyRoomConnectedHandler> twilioRoomConnectedHandlerProvider,
      Provider<AcceptCallHandler> acceptTwilioCallHandlerProvider,
      Provider<SendCallStatsHandler> sendTwilioStatsHandlerProvider,
      Provider<SendTwilioExceptionHandler> sendTwilioExceptionHandlerProvider,
      Provider<AudioRouter> audioSwitchProvider) {
    this.contextProvider = contextProvider;
    this.sessionWrapperProvider = sessionWrapperProvider;
    this.appDataStorageProvider = appDataStorageProvider;
    this.chatDetailsHandlerProvider = chatDetailsHandlerProvider;
    this.profileModelProvider = profileModelProvider;
    this.twilioCallRoomHandlerProvider = twilioCallRoomHandlerProvider;
    this.leaveTwilioCallHandlerProvider = leaveTwilioCallHandlerProvider;
    this.twilioRoomConnectedHandlerProvider = twilioRoomConnectedHandlerProvider;
    this.acceptTwilioCallHandlerProvider = acceptTwilioCallHandlerProvider;
    this.sendTwilioStatsHandlerProvider = sendTwilioStatsHandlerProvider;
    this.sendTwilioExceptionHandlerProvider = sendTwilioExceptionHandlerProvider;
    this.audioSwitchProvider = audioSwitchProvider;
  }

  /**
   * Static equivalent of the constructor, returning a fresh factory bound to the same twelve
   * providers.
   */
  public static TwilioCallWrapper_Factory create(
      Provider<Context> contextProvider,
      Provider<VideoRoomController> sessionWrapperProvider,
      Provider<AppDataStorage> appDataStorageProvider,
      Provider<ChatDetailsHandler> chatDetailsHandlerProvider,
      Provider<ProfileModel> profileModelProvider,
      Provider<GetCallRoomHandler> twilioCallRoomHandlerProvider,
      Provider<LeaveTwilioCallHandler> leaveTwilioCallHandlerProvider,
      Provider<NotifyRoomConnectedHandler> twilioRoomConnectedHandlerProvider,
      Provider<AcceptCallHandler> acceptTwilioCallHandlerProvider,
      Provider<SendCallStatsHandler> sendTwilioStatsHandlerProvider,
      Provider<SendTwilioExceptionHandler> sendTwilioExceptionHandlerProvider,
      Provider<AudioRouter> audioSwitchProvider) {
    return new TwilioCallWrapper_Factory(
        contextProvider,
        sessionWrapperProvider,
        appDataStorageProvider,
        chatDetailsHandlerProvider,
        profileModelProvider,
        twilioCallRoomHandlerProvider,
        leaveTwilioCallHandlerProvider,
        twilioRoomConnectedHandlerProvider,
        acceptTwilioCallHandlerProvider,
        sendTwilioStatsHandlerProvider,
        sendTwilioExceptionHandlerProvider,
        audioSwitchProvider);
  }

  /**
   * Arguments are positional, so their order here must match the TwilioCallWrapper constructor,
   * and get must pass values in this same order; adding a dependency means updating the fields,
   * the constructor, create, newInstance and get together.
   */
  public static TwilioCallWrapper newInstance(
      Context context,
      VideoRoomController sessionWrapper,
      AppDataStorage appDataStorage,
      ChatDetailsHandler chatDetailsHandler,
      ProfileModel profileModel,
      GetCallRoomHandler getCallRoomHandler,
      LeaveTwilioCallHandler leaveTwilioCallHandler,
      NotifyRoomConnectedHandler notifyRoomConnectedHandler,
      AcceptCallHandler acceptCallHandler,
      SendCallStatsHandler sendCallStatsHandler,
      SendTwilioExceptionHandler sendTwilioExceptionHandler,
      AudioRouter audioRouter) {
    // newInstance adds no checks or defaults, so every argument, null included, reaches the
    // TwilioCallWrapper constructor as given.
    return new TwilioCallWrapper(
        context,
        sessionWrapper,
        appDataStorage,
        chatDetailsHandler,
        profileModel,
        getCallRoomHandler,
        leaveTwilioCallHandler,
        notifyRoomConnectedHandler,
        acceptCallHandler,
        sendCallStatsHandler,
        sendTwilioExceptionHandler,
        audioRouter);
  }

  /**
   * Each call asks every provider for a value, in field order, and returns a new
   * TwilioCallWrapper; whether those values are shared with other callers depends on the
   * providers. If any provider's get throws, no wrapper is built.
   */
  @Override
  public TwilioCallWrapper get() {
    return newInstance(
        contextProvider.get(),
        sessionWrapperProvider.get(),
        appDataStorageProvider.get(),
        chatDetailsHandlerProvider.get(),
        profileModelProvider.get(),
        twilioCallRoomHandlerProvider.get(),
        leaveTwilioCallHandlerProvider.get(),
        twilioRoomConnectedHandlerProvider.get(),
        acceptTwilioCallHandlerProvider.get(),
        sendTwilioStatsHandlerProvider.get(),
        sendTwilioExceptionHandlerProvider.get(),
        audioSwitchProvider.get());
  }
}
