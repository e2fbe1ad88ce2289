/*
 * Produces a FingerprintProvider by resolving a CipherStorage and a CipherHelper from their
 * providers and handing both to BiometricModule.provideBiometricAuthenticator. Both dependencies
 * are resolved on each get(), storage first and then helper, before the module method runs. The
 * result is null-checked before it reaches the graph.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.utils.biometric.CipherHelper;
import md.medici.medici.utils.biometric.CipherStorage;
import md.medici.medici.utils.biometric.FingerprintProvider;

public final class BiometricModule_ProvideBiometricProviderFactory implements Factory<FingerprintProvider> {
    private final Provider<CipherHelper> cipherHelperProvider;
    private final Provider<CipherStorage> cipherStorageProvider;
    private final BiometricModule module;

    /**
     * The parameter order here (module, storage, helper) matches create and the static provide
     * method. Swapping the two providers would not compile, because their types differ.
     */
    public BiometricModule_ProvideBiometricProviderFactory(BiometricModule biometricModule, Provider<CipherStorage> cipherStorageProvider, Provider<CipherHelper> cipherHelperProvider) {
        this.module = biometricModule;
        this.cipherStorageProvider = cipherStorageProvider;
        this.cipherHelperProvider = cipherHelperProvider;
    }

    public static BiometricModule_ProvideBiometricProviderFactory create(BiometricModule biometricModule, Provider<CipherStorage> cipherStorageProvider, Provider<CipherHelper> cipherHelperProvider) {
        return new BiometricModule_ProvideBiometricProviderFactory(biometricModule, cipherStorageProvider, cipherHelperProvider);
    }

    public static FingerprintProvider provideBiometricProvider(BiometricModule biometricModule, CipherStorage cipherStorage, CipherHelper cipherHelper) {
        FingerprintProvider provideBiometricProvider = biometricModule.provideBiometricAuthenticator(cipherStorage, cipherHelper);
        dagger.internal.Preconditions.checkNotNullFromProvides(provideBiometricProvider);
        return provideBiometricProvider;
    }

    @Override
    public FingerprintProvider get() {
        // Java evaluates arguments left to right, so the CipherStorage is obtained before the
        // CipherHelper.
        return provideBiometricProvider(this.module, this.cipherStorageProvider.get(), this.cipherHelperProvider.get());
    }
}
