/*
 * Builds GetSharedDocumentsHandler objects for Dagger, passing each one the Android Context
 * returned by an injected Provider.
 */
package md.medici.medici.data.useCases.documents;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSharedDocumentsHandler_Factory implements Factory<GetSharedDocumentsHandler> {
  private final Provider<Context> contextProvider;

  public GetSharedDocumentsHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetSharedDocumentsHandler get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Wraps the provider without calling it, so the Context is first requested when get runs.
   * Calling newInstance skips the provider for a Context already in hand.
   */
  public static GetSharedDocumentsHandler_Factory create(Provider<Context> contextProvider) {
    return new GetSharedDocumentsHandler_Factory(contextProvider);
  }

  public static GetSharedDocumentsHandler newInstance(Context context) {
    return new GetSharedDocumentsHandler(context);
  }
}
