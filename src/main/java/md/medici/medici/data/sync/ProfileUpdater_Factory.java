/*
 * Dagger factory for ProfileUpdater, supplying the chat WebSocket client, the current patient
 * handler, the resolved payments handler, the language update handler and the profile model. The
 * constructor and create() only keep the five providers. get() resolves them once each, in that
 * order, and passes the results to newInstance, which calls the ProfileUpdater constructor.
 */
package md.medici.medici.data.sync;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.chat.ChatWebSocketsClient;
import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.useCases.patients.CurrentPatientHandler;
import md.medici.medici.data.useCases.payment.ResolvedPaymentsHandler;
import md.medici.medici.data.useCases.user.UpdateLanguageHandler;

public final class ProfileUpdater_Factory implements Factory<ProfileUpdater> {
  /**
   * Each field holds a provider rather than the dependency itself, so a value is obtained again on
   * every get().
   */
  private final Provider<ChatWebSocketsClient> webSocketsHolderProvider;

  private final Provider<CurrentPatientHandler> currentPatientHandlerProvider;

  private final Provider<ResolvedPaymentsHandler> resolvedPaymentsHandlerProvider;

  private final Provider<UpdateLanguageHandler> updateLanguageHandlerProvider;

  private final Provider<ProfileModel> profileModelProvider;

  public ProfileUpdater_Factory(Provider<ChatWebSocketsClient> webSocketsHolderProvider,
      Provider<CurrentPatientHandler> currentPatientHandlerProvider,
      Provider<ResolvedPaymentsHandler> resolvedPaymentsHandlerProvider,
      Provider<UpdateLanguageHandler> updateLanguageHandlerProvider,
      Provider<ProfileModel> profileModelProvider) {
    this.webSocketsHolderProvider = webSocketsHolderProvider;
    this.currentPatientHandlerProvider = currentPatientHandlerProvider;
    this.resolvedPaymentsHandlerProvider = resolvedPaymentsHandlerProvider;
    this.updateLanguageHandlerProvider = updateLanguageHandlerProvider;
    this.profileModelProvider = profileModelProvider;
  }

  @Override
  public ProfileUpdater get() {
    // Each call yields a new ProfileUpdater; a provider that throws aborts construction before any
    // later provider is asked.
    return newInstance(webSocketsHolderProvider.get(), currentPatientHandlerProvider.get(), resolvedPaymentsHandlerProvider.get(), updateLanguageHandlerProvider.get(), profileModelProvider.get());
  }

  public static ProfileUpdater_Factory create(
      Provider<ChatWebSocketsClient> webSocketsHolderProvider,
      Provider<CurrentPatientHandler> currentPatientHandlerProvider,
      Provider<ResolvedPaymentsHandler> resolvedPaymentsHandlerProvider,
      Provider<UpdateLanguageHandler> updateLanguageHandlerProvider,
      Provider<ProfileModel> profileModelProvider) {
    return new ProfileUpdater_Factory(webSocketsHolderProvider, currentPatientHandlerProvider, resolvedPaymentsHandlerProvider, updateLanguageHandlerProvider, profileModelProvider);
  }

  /**
   * Builds the updater directly from instances, bypassing the providers; the parameter order
   * matches the constructor's.
   */
  public static ProfileUpdater newInstance(ChatWebSocketsClient webSocketsHolder,
      CurrentPatientHandler currentPatientHandler,
      ResolvedPaymentsHandler resolvedPaymentsHandler,
      UpdateLanguageHandler updateLanguageHandler, ProfileModel profileModel) {
    return new ProfileUpdater(webSocketsHolder, currentPatientHandler, resolvedPaymentsHandler, updateLanguageHandler, profileModel);
  }
}
