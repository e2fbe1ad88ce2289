/*
 * Builds InAppMessageStorage objects from a Context and a kotlinx Json instance. get() resolves
 * both providers and hands them to newInstance, which calls the constructor directly.
 */
package md.medici.medici.inapp;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class InAppMessageStorage_Factory implements Factory<InAppMessageStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<Json> jsonProvider;

  public InAppMessageStorage_Factory(Provider<Context> contextProvider,
      Provider<Json> jsonProvider) {
    this.contextProvider = contextProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public InAppMessageStorage get() {
    return newInstance(contextProvider.get(), jsonProvider.get());
  }

  public static InAppMessageStorage_Factory create(Provider<Context> contextProvider,
      Provider<Json> jsonProvider) {
    return new InAppMessageStorage_Factory(contextProvider, jsonProvider);
  }

  /**
   * Static and free of providers, so callers that already hold a Context and a Json can build
   * storage without this factory.
   */
  public static InAppMessageStorage newInstance(Context context, Json json) {
    return new InAppMessageStorage(context, json);
  }
}
