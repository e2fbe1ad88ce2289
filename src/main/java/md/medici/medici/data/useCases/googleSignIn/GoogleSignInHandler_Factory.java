/*
 * Creates GoogleSignInHandler objects whose only dependency is an Android Context: get() asks the
 * stored provider for a Context and passes it to newInstance, which constructs the handler.
 */
package md.medici.medici.data.useCases.googleSignIn;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleSignInHandler_Factory implements Factory<GoogleSignInHandler> {
  private final Provider<Context> contextProvider;

  public GoogleSignInHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Yields a new handler on every call.
   */
  @Override
  public GoogleSignInHandler get() {
    return newInstance(contextProvider.get());
  }

  public static GoogleSignInHandler_Factory create(Provider<Context> contextProvider) {
    return new GoogleSignInHandler_Factory(contextProvider);
  }

  public static GoogleSignInHandler newInstance(Context context) {
    return new GoogleSignInHandler(context);
  }
}
