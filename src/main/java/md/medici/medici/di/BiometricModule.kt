/*
 * Binds the biometric pieces as singletons: one CipherHelper is shared by FingerprintProviderImpl
 * and CipherStorageImpl, and the storage also takes Context and a Json instance from elsewhere in
 * the graph.
 */
package md.medici.medici.di

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import md.medici.medici.utils.biometric.CipherHelper
import md.medici.medici.utils.biometric.CipherHelperImpl
import md.medici.medici.utils.biometric.CipherStorage
import md.medici.medici.utils.biometric.CipherStorageImpl
import md.medici.medici.utils.biometric.FingerprintProvider
import md.medici.medici.utils.biometric.FingerprintProviderImpl

@Module
class BiometricModule {

    @Provides
    @Singleton
    fun provideBiometricAuthenticator(
        cipherStorage: CipherStorage,
        cipherHelper: CipherHelper
    ): FingerprintProvider {
        return FingerprintProviderImpl(cipherStorage, cipherHelper)
    }

    @Provides
    @Singleton
    fun provideCipherHelper(): CipherHelper = CipherHelperImpl()

    /**
     * Takes the same singleton CipherHelper as the fingerprint provider, so both work with one
     * helper object, which Dagger builds before either consumer.
     */
    @Provides
    @Singleton
    fun provideCipherStorage(
        context: Context,
        json: Json,
        cipherHelper: CipherHelper
    ): CipherStorage {
        return CipherStorageImpl(context, json, cipherHelper)
    }
}
