/*
 * Builds SetLanguageViewModel objects for Dagger from an Android Context, the ProfileModel, an
 * UpdateLanguageHandler and an AnalyticsHandler. The four providers are held as final fields and
 * resolved together inside get on every call. The resulting instances go to newInstance, the only
 * place the constructor is invoked. create mirrors the public constructor and does no lookups of
 * its own.
 */
package md.medici.medici.main.settings.language;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.analytics.AnalyticsHandler;
import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.useCases.user.UpdateLanguageHandler;

public final class SetLanguageViewModel_Factory implements Factory<SetLanguageViewModel> {
  /**
   * Which Context arrives here is decided by the binding behind this provider, not by the factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ProfileModel> profileModelProvider;

  private final Provider<UpdateLanguageHandler> updateLanguageHandlerProvider;

  private final Provider<AnalyticsHandler> analyticsHandlerProvider;

  public SetLanguageViewModel_Factory(Provider<Context> contextProvider,
      Provider<ProfileModel> profileModelProvider,
      Provider<UpdateLanguageHandler> updateLanguageHandlerProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    this.contextProvider = contextProvider;
    this.profileModelProvider = profileModelProvider;
    this.updateLanguageHandlerProvider = updateLanguageHandlerProvider;
    this.analyticsHandlerProvider = analyticsHandlerProvider;
  }

  @Override
  public SetLanguageViewModel get() {
    // Arguments are evaluated left to right, so the Context provider is asked first and the
    // analytics provider last.
    return newInstance(contextProvider.get(), profileModelProvider.get(), updateLanguageHandlerProvider.get(), analyticsHandlerProvider.get());
  }

  public static SetLanguageViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ProfileModel> profileModelProvider,
      Provider<UpdateLanguageHandler> updateLanguageHandlerProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    return new SetLanguageViewModel_Factory(contextProvider, profileModelProvider, updateLanguageHandlerProvider, analyticsHandlerProvider);
  }

  public static SetLanguageViewModel newInstance(Context context, ProfileModel profileModel,
      UpdateLanguageHandler updateLanguageHandler, AnalyticsHandler analyticsHandler) {
    return new SetLanguageViewModel(context, profileModel, updateLanguageHandler, analyticsHandler);
  }
}
