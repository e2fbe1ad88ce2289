/*
 * Supplies SendCallStatsHandler objects to Dagger, each built from a ChatRepoProvider and a
 * kotlinx.serialization Json instance, both obtained from providers. Neither is resolved until
 * get(), which reads the chat provider first and the Json provider second.
 */
package md.medici.medici.data.useCases.call;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;
import md.medici.medici.di.ChatRepoProvider;

public final class SendCallStatsHandler_Factory implements Factory<SendCallStatsHandler> {
  private final Provider<ChatRepoProvider> chatRepoProvider;

  private final Provider<Json> jsonProvider;

  public SendCallStatsHandler_Factory(Provider<ChatRepoProvider> chatRepoProvider,
      Provider<Json> jsonProvider) {
    this.chatRepoProvider = chatRepoProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public SendCallStatsHandler get() {
    return newInstance(chatRepoProvider.get(), jsonProvider.get());
  }

  public static SendCallStatsHandler_Factory create(Provider<ChatRepoProvider> chatRepoProvider,
      Provider<Json> jsonProvider) {
    return new SendCallStatsHandler_Factory(chatRepoProvider, jsonProvider);
  }

  /**
   * Direct construction path that takes both values already resolved, in the same order in which
   * get() supplies them.
   */
  public static SendCallStatsHandler newInstance(ChatRepoProvider chatRepo, Json json) {
    return new SendCallStatsHandler(chatRepo, json);
  }
}
