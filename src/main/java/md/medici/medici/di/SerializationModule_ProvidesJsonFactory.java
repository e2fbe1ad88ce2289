/*
 * Dagger factory that obtains the shared kotlinx Json configuration from SerializationModule. Each
 * get calls the module's providesJson, and a null result is rejected by checkNotNullFromProvides.
 */
package md.medici.medici.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

public final class SerializationModule_ProvidesJsonFactory implements Factory<Json> {
  private final SerializationModule module;

  public SerializationModule_ProvidesJsonFactory(SerializationModule module) {
    this.module = module;
  }

  @Override
  public Json get() {
    // No caching happens here, so each get calls the module method again.
    return providesJson(module);
  }

  public static SerializationModule_ProvidesJsonFactory create(SerializationModule module) {
    return new SerializationModule_ProvidesJsonFactory(module);
  }

  public static Json providesJson(SerializationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesJson());
  }
}
