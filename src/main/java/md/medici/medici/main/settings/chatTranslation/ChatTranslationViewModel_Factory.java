/*
 * Produces ChatTranslationViewModel objects from five providers: an Android Context, the profile
 * model, the handlers for checking and updating automatic translation, and an AnalyticsHandler.
 * The factory stores the providers and defers every lookup to get(), which builds one view model
 * per call. Argument positions must match the view model constructor exactly, and that order is
 * repeated in the constructor, create(), get() and newInstance(). When a dependency is added or
 * removed, all four must change together.
 */
package md.medici.medici.main.settings.chatTranslation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.analytics.AnalyticsHandler;
import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.useCases.translate.CheckAutoTranslateHandler;
import md.medici.medici.data.useCases.translate.UpdateAutoTranslateHandler;

public final class ChatTranslationViewModel_Factory implements Factory<ChatTranslationViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ProfileModel> profileModelProvider;

  /**
   * CheckAutoTranslateHandler and UpdateAutoTranslateHandler are separate types, passed third and
   * fourth respectively.
   */
  private final Provider<CheckAutoTranslateHandler> checkAutoTranslateHandlerProvider;

  private final Provider<UpdateAutoTranslateHandler> updateAutoTranslateHandlerProvider;

  /**
   * The analytics provider is the last argument everywhere in this class, matching the view model
   * constructor's final parameter.
   */
  private final Provider<AnalyticsHandler> analyticsHandlerProvider;

  public ChatTranslationViewModel_Factory(
      Provider<Context> contextProvider,
      Provider<ProfileModel> profileModelProvider,
      Provider<CheckAutoTranslateHandler> checkAutoTranslateHandlerProvider,
      Provider<UpdateAutoTranslateHandler> updateAutoTranslateHandlerProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    this.contextProvider = contextProvider;
    this.profileModelProvider = profileModelProvider;
    this.checkAutoTranslateHandlerProvider = checkAutoTranslateHandlerProvider;
    this.updateAutoTranslateHandlerProvider = updateAutoTranslateHandlerProvider;
    this.analyticsHandlerProvider = analyticsHandlerProvider;
  }

  @Override
  public ChatTranslationViewModel get() {
    // Java evaluates these calls left to right, so the Context provider is queried first and the
    // analytics provider last. An exception from any of them propagates out of get() and no view
    // model is created.
    return new ChatTranslationViewModel(
        contextProvider.get(),
        profileModelProvider.get(),
        checkAutoTranslateHandlerProvider.get(),
        updateAutoTranslateHandlerProvider.get(),
        analyticsHandlerProvider.get());
  }

  public static ChatTranslationViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<ProfileModel> profileModelProvider,
      Provider<CheckAutoTranslateHandler> checkAutoTranslateHandlerProvider,
      Provider<UpdateAutoTranslateHandler> updateAutoTranslateHandlerProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    return new ChatTranslationViewModel_Factory(
        contextProvider,
        profileModelProvider,
        checkAutoTranslateHandlerProvider,
        updateAutoTranslateHandlerProvider,
        analyticsHandlerProvider);
  }

  /** Proxies {@link ChatTranslationViewModel#ChatTranslationViewModel(Context, ProfileModel, CheckAutoTranslateHandler, UpdateAutoTranslateHandler, AnalyticsHandler)}.*/
  public static ChatTranslationViewModel newInstance(
      Context context,
      ProfileModel profileModel,
      CheckAutoTranslateHandler checkAutoTranslateHandler,
      UpdateAutoTranslateHandler updateAutoTranslateHandler,
      AnalyticsHandler analyticsHandler) {
    // This path receives dependencies directly, so no provider lookup or ordering side effect
    // happens here.
    return new ChatTranslationViewModel(
        context,
        profileModel,
        checkAutoTranslateHandler,
        updateAutoTranslateHandler,
        analyticsHandler);
  }
}
