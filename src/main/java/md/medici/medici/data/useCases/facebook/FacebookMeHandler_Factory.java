/*
 * Dagger factory that builds a FacebookMeHandler around a kotlinx.serialization Json instance
 * taken from a provider.
 */
package md.medici.medici.data.useCases.facebook;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class FacebookMeHandler_Factory implements Factory<FacebookMeHandler> {
  private final Provider<Json> jsonProvider;

  public FacebookMeHandler_Factory(Provider<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public FacebookMeHandler get() {
    // Json is resolved at every call and passed to a newly constructed handler, so no handler is
    // reused between calls.
    return newInstance(jsonProvider.get());
  }

  public static FacebookMeHandler_Factory create(Provider<Json> jsonProvider) {
    return new FacebookMeHandler_Factory(jsonProvider);
  }

  public static FacebookMeHandler newInstance(Json json) {
    return new FacebookMeHandler(json);
  }
}
