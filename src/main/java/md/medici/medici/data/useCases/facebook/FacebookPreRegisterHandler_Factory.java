/*
 * Assembles FacebookPreRegisterHandler for Dagger from two other handlers, a FacebookLoginHandler
 * and a FacebookMeHandler, each reached through its own provider. The providers are held as fields
 * and resolved only inside get. The login handler is resolved first, then the me handler, and both
 * are passed in that order to newInstance.
 */
package md.medici.medici.data.useCases.facebook;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookPreRegisterHandler_Factory implements Factory<FacebookPreRegisterHandler> {
  private final Provider<FacebookLoginHandler> facebookLoginHandlerProvider;

  private final Provider<FacebookMeHandler> facebookMeHandlerProvider;

  public FacebookPreRegisterHandler_Factory(
      Provider<FacebookLoginHandler> facebookLoginHandlerProvider,
      Provider<FacebookMeHandler> facebookMeHandlerProvider) {
    this.facebookLoginHandlerProvider = facebookLoginHandlerProvider;
    this.facebookMeHandlerProvider = facebookMeHandlerProvider;
  }

  @Override
  public FacebookPreRegisterHandler get() {
    return newInstance(facebookLoginHandlerProvider.get(), facebookMeHandlerProvider.get());
  }

  public static FacebookPreRegisterHandler_Factory create(
      Provider<FacebookLoginHandler> facebookLoginHandlerProvider,
      Provider<FacebookMeHandler> facebookMeHandlerProvider) {
    return new FacebookPreRegisterHandler_Factory(facebookLoginHandlerProvider, facebookMeHandlerProvider);
  }

  /**
   * Builds the handler from handlers the caller already holds, bypassing the providers. Each call
   * still constructs a new FacebookPreRegisterHandler.
   */
  public static FacebookPreRegisterHandler newInstance(FacebookLoginHandler facebookLoginHandler,
      FacebookMeHandler facebookMeHandler) {
    return new FacebookPreRegisterHandler(facebookLoginHandler, facebookMeHandler);
  }
}
