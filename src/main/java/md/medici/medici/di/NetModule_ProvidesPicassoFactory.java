/*
 * Supplies the Picasso instance from NetModule.providesPicasso, given an OkHttpClient and an
 * Android Context. get() resolves the client before the context and hands both to the static
 * method, which rejects null.
 */
package md.medici.medici.di;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvidesPicassoFactory implements Factory<Picasso> {
  private final NetModule module;

  /**
   * The type alone allows any OkHttpClient here. Which client Picasso gets is set by whoever calls
   * the constructor or create.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> contextProvider;

  public NetModule_ProvidesPicassoFactory(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Picasso get() {
    return providesPicasso(module, okHttpClientProvider.get(), contextProvider.get());
  }

  public static NetModule_ProvidesPicassoFactory create(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider) {
    return new NetModule_ProvidesPicassoFactory(module, okHttpClientProvider, contextProvider);
  }

  public static Picasso providesPicasso(NetModule instance, OkHttpClient okHttpClient,
      Context context) {
    Picasso picasso = instance.providesPicasso(okHttpClient, context);
    // A null Picasso is rejected with a NullPointerException before it leaves the factory.
    Preconditions.checkNotNullFromProvides(picasso);
    return picasso;
  }
}
