/*
 * Creates a RefreshTokenWorker from five dependencies: AuthStorage, AppDataStorage,
 * UserDataStorage, a TokenService and UsedTokens. get() resolves each through its own Provider and
 * passes them, in that order, to NetModule.provideRefreshTokenWorker. The worker is null-checked
 * before Dagger uses it. All five are resolved on every get(), so each new worker receives
 * whatever instances the providers return at that time.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.dto.UsedTokens;
import md.medici.medici.data.repository.TokenService;
import md.medici.medici.data.storage.AppDataStorage;
import md.medici.medici.data.storage.AuthStorage;
import md.medici.medici.data.storage.UserDataStorage;
import md.medici.medici.data.useCases.token.RefreshTokenWorker;

public final class NetModule_ProvideRefreshTokenWorkerFactory implements Factory<RefreshTokenWorker> {
    private final Provider<AppDataStorage> appDataStorageProvider;
    private final Provider<AuthStorage> authStorageProvider;
    private final NetModule module;
    /**
     * Typed Provider<TokenService>, this field supplies the TokenService argument.
     */
    private final Provider<TokenService> tokenRepositoryProvider;
    private final Provider<UsedTokens> usedTokensProvider;
    private final Provider<UserDataStorage> userDataStorageProvider;

    /**
     * The parameter order is auth, app data, user data, token service, used tokens, and create and
     * provideRefreshTokenWorker follow the same order. Every provider has a distinct type, so a
     * mismatched order fails to compile rather than miswiring.
     */
    public NetModule_ProvideRefreshTokenWorkerFactory(NetModule netModule, Provider<AuthStorage> authStorageProvider, Provider<AppDataStorage> appDataStorageProvider, Provider<UserDataStorage> userDataStorageProvider, Provider<TokenService> tokenRepositoryProvider, Provider<UsedTokens> usedTokensProvider) {
        this.module = netModule;
        this.authStorageProvider = authStorageProvider;
        this.appDataStorageProvider = appDataStorageProvider;
        this.userDataStorageProvider = userDataStorageProvider;
        this.tokenRepositoryProvider = tokenRepositoryProvider;
        this.usedTokensProvider = usedTokensProvider;
    }

    public static NetModule_ProvideRefreshTokenWorkerFactory create(NetModule netModule, Provider<AuthStorage> authStorageProvider, Provider<AppDataStorage> appDataStorageProvider, Provider<UserDataStorage> userDataStorageProvider, Provider<TokenService> tokenRepositoryProvider, Provider<UsedTokens> usedTokensProvider) {
        return new NetModule_ProvideRefreshTokenWorkerFactory(netModule, authStorageProvider, appDataStorageProvider, userDataStorageProvider, tokenRepositoryProvider, usedTokensProvider);
    }

    public static RefreshTokenWorker provideRefreshTokenWorker(NetModule netModule, AuthStorage authStorage, AppDataStorage appDataStorage, UserDataStorage userDataStorage, TokenService tokenService, UsedTokens usedTokens) {
        RefreshTokenWorker provideRefreshTokenWorker = netModule.provideRefreshTokenWorker(authStorage, appDataStorage, userDataStorage, tokenService, usedTokens);
        dagger.internal.Preconditions.checkNotNullFromProvides(provideRefreshTokenWorker);
        return provideRefreshTokenWorker;
    }

    @Override
    public RefreshTokenWorker get() {
        // Arguments evaluate left to right, so AuthStorage is resolved first and UsedTokens last,
        // just before the module method runs.
        return provideRefreshTokenWorker(this.module, this.authStorageProvider.get(), this.appDataStorageProvider.get(), this.userDataStorageProvider.get(), this.tokenRepositoryProvider.get(), this.usedTokensProvider.get());
    }
}
