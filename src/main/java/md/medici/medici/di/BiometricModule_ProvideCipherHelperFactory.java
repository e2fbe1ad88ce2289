/*
 * Gives Dagger a CipherHelper from BiometricModule.provideCipherHelper; the factory has no
 * dependencies of its own. The cipher-storage and fingerprint-provider factories in this package
 * each take a CipherHelper provider as input.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import md.medici.medici.utils.biometric.CipherHelper;

public final class BiometricModule_ProvideCipherHelperFactory implements Factory<CipherHelper> {
    private final BiometricModule module;

    public BiometricModule_ProvideCipherHelperFactory(BiometricModule biometricModule) {
        this.module = biometricModule;
    }

    public static BiometricModule_ProvideCipherHelperFactory create(BiometricModule biometricModule) {
        return new BiometricModule_ProvideCipherHelperFactory(biometricModule);
    }

    /**
     * If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
     * than returning it.
     */
    public static CipherHelper provideCipherHelper(BiometricModule biometricModule) {
        CipherHelper provideCipherHelper = biometricModule.provideCipherHelper();
        dagger.internal.Preconditions.checkNotNullFromProvides(provideCipherHelper);
        return provideCipherHelper;
    }

    @Override
    public CipherHelper get() {
        return provideCipherHelper(this.module);
    }
}
