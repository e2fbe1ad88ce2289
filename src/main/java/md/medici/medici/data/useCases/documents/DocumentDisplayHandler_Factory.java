/*
 * Dagger factory that gives each DocumentDisplayHandler the Android Context supplied by a stored
 * provider.
 */
package md.medici.medici.data.useCases.documents;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentDisplayHandler_Factory implements Factory<DocumentDisplayHandler> {
  private final Provider<Context> contextProvider;

  public DocumentDisplayHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DocumentDisplayHandler get() {
    // The Context is fetched from the provider on each call, not once at construction, and each
    // call constructs a new handler around it.
    return newInstance(contextProvider.get());
  }

  public static DocumentDisplayHandler_Factory create(Provider<Context> contextProvider) {
    return new DocumentDisplayHandler_Factory(contextProvider);
  }

  public static DocumentDisplayHandler newInstance(Context context) {
    return new DocumentDisplayHandler(context);
  }
}
