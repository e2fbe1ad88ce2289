/*
 * Creates a CipherStorage for Dagger from three resolved inputs: an Android Context, a
 * kotlinx.serialization Json instance and a CipherHelper. get() resolves each through its own
 * Provider, in the order context, json, helper. It passes them to
 * BiometricModule.provideCipherStorage and null-checks the returned storage. A CipherStorage is
 * one of the inputs the fingerprint-provider factory accepts.
 */
package md.medici.medici.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;
import md.medici.medici.utils.biometric.CipherHelper;
import md.medici.medici.utils.biometric.CipherStorage;

public final class BiometricModule_ProvideCipherStorageFactory implements Factory<CipherStorage> {
    private final Provider<Context> contextProvider;
    private final Provider<CipherHelper> cipherHelperProvider;
    private final Provider<Json> jsonProvider;
    private final BiometricModule module;

    /**
     * The constructor takes its arguments in the order context, json, helper, which differs from
     * the field declaration order. Each assignment pairs a provider with its field by name, so
     * reordering the fields is harmless.
     */
    public BiometricModule_ProvideCipherStorageFactory(BiometricModule biometricModule, Provider<Context> contextProvider, Provider<Json> jsonProvider, Provider<CipherHelper> cipherHelperProvider) {
        this.module = biometricModule;
        this.contextProvider = contextProvider;
        this.jsonProvider = jsonProvider;
        this.cipherHelperProvider = cipherHelperProvider;
    }

    public static BiometricModule_ProvideCipherStorageFactory create(BiometricModule biometricModule, Provider<Context> contextProvider, Provider<Json> jsonProvider, Provider<CipherHelper> cipherHelperProvider) {
        return new BiometricModule_ProvideCipherStorageFactory(biometricModule, contextProvider, jsonProvider, cipherHelperProvider);
    }

    /**
     * A null from the module raises a NullPointerException instead of being returned.
     */
    public static CipherStorage provideCipherStorage(BiometricModule biometricModule, Context context, Json json, CipherHelper cipherHelper) {
        CipherStorage provideCipherStorage = biometricModule.provideCipherStorage(context, json, cipherHelper);
        dagger.internal.Preconditions.checkNotNullFromProvides(provideCipherStorage);
        return provideCipherStorage;
    }

    @Override
    public CipherStorage get() {
        return provideCipherStorage(this.module, this.contextProvider.get(), this.jsonProvider.get(), this.cipherHelperProvider.get());
    }
}
