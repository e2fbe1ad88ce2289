/*
 * Creates chat API services on demand for a given base URL by delegating to a
 * RetrofitServiceBuilder. The static create wraps one instance in a Dagger InstanceFactory, so
 * that provider hands out the same factory object every time.
 */
package md.medici.medici.di;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ApiServiceFactoryImpl implements ChatRepoProviderFactory {
    private final RetrofitServiceBuilder retrofitServiceBuilder;

    ApiServiceFactoryImpl(RetrofitServiceBuilder retrofitServiceBuilder) {
        this.retrofitServiceBuilder = retrofitServiceBuilder;
    }

    @Override
    public ChatApiService create(String baseUrl) {
        // Each call builds a new service through the builder.
        return retrofitServiceBuilder.createService(baseUrl);
    }

    public static Provider<ChatRepoProviderFactory> create(
            RetrofitServiceBuilder retrofitServiceBuilder
    ) {
        return InstanceFactory.create(new ApiServiceFactoryImpl(retrofitServiceBuilder));
    }
}
