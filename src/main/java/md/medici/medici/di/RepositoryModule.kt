/*
 * Turns Retrofit interfaces into singleton API clients, each built by calling create on a Retrofit
 * instance chosen by a qualifier: most use the ApiCall Retrofit, AccountService and
 * RegistrationService use AuthCall, TokenService uses TokenCall, and 3-D Secure and URL downloads
 * use CleanCall. Two bindings are not Retrofit proxies: the Stripe token service built from
 * Context and the chat provider built from an assisted factory. Because every binding is
 * @Singleton, each proxy is created once per component and reused.
 */
package md.medici.medici.di

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import md.medici.medici.data.repository.AccountService
import md.medici.medici.data.repository.ActivationCodeService
import md.medici.medici.data.repository.ChatParticipantService
import md.medici.medici.data.repository.ConsultationService
import md.medici.medici.data.repository.ContactService
import md.medici.medici.data.repository.CountryService
import md.medici.medici.data.repository.DashboardService
import md.medici.medici.data.repository.DeviceStateService
import md.medici.medici.data.repository.DocumentService
import md.medici.medici.data.repository.IcdCodesService
import md.medici.medici.data.repository.InsuranceService
import md.medici.medici.data.repository.LocationService
import md.medici.medici.data.repository.NotificationInboxService
import md.medici.medici.data.repository.PatientPictureService
import md.medici.medici.data.repository.PatientService
import md.medici.medici.data.repository.PatientService2
import md.medici.medici.data.repository.PaymentService
import md.medici.medici.data.repository.PetService
import md.medici.medici.data.repository.PharmacySearchService
import md.medici.medici.data.repository.PlaceholderRepository
import md.medici.medici.data.repository.PractitionerService
import md.medici.medici.data.repository.PrescriptionService
import md.medici.medici.data.repository.ReferralService
import md.medici.medici.data.repository.RegistrationService
import md.medici.medici.data.repository.SmsService
import md.medici.medici.data.repository.SpecialtyService
import md.medici.medici.data.repository.StripeRepositoryImpl
import md.medici.medici.data.repository.StripeTokenService
import md.medici.medici.data.repository.SupportService
import md.medici.medici.data.repository.ThreeDSecureService
import md.medici.medici.data.repository.TokenService
import md.medici.medici.data.repository.UrlDownloadService
import md.medici.medici.di.scopes.ApiCall
import md.medici.medici.di.scopes.AuthCall
import md.medici.medici.di.scopes.CleanCall
import md.medici.medici.di.scopes.TokenCall

@Module
class RepositoryModule {

    /**
     * Not a Retrofit proxy: StripeRepositoryImpl is constructed directly from the Context, so it
     * uses none of the qualified Retrofit instances.
     */
    @Singleton
    @Provides
    fun provideStripeRepository(context: Context): StripeTokenService =
        StripeRepositoryImpl(context)

    /**
     * Uses the CleanCall Retrofit, which it shares only with UrlDownloadService below; changing
     * that qualifier changes the client both depend on.
     */
    @Singleton
    @Provides
    fun provideThreeDSecureRepository(@CleanCall retrofit: Retrofit): ThreeDSecureService =
        retrofit.create(ThreeDSecureService::class.java)

    /**
     * The only binding on the TokenCall Retrofit, so TokenService requests go through a client
     * separate from the ApiCall one.
     */
    @Singleton
    @Provides
    fun provideTokenRepository(@TokenCall retrofit: Retrofit): TokenService =
        retrofit.create(TokenService::class.java)

    /**
     * Retrofit.create returns a dynamic proxy; an interface with bad annotations fails on its
     * first call, unless that Retrofit was built with eager validation.
     */
    @Singleton
    @Provides
    fun provideToolsRepository(@ApiCall retrofit: Retrofit): LocationService =
        retrofit.create(LocationService::class.java)

    @Singleton
    @Provides
    fun provideUserRepository(@ApiCall retrofit: Retrofit): PatientService =
        retrofit.create(PatientService::class.java)

    /**
     * Dagger keys this binding on the CountryService return type, not the method name, so this is
     * what any CountryService injection receives.
     */
    @Singleton
    @Provides
    fun provideActiveConsultationsRepository(@ApiCall retrofit: Retrofit): CountryService =
        retrofit.create(CountryService::class.java)

    @Singleton
    @Provides
    fun provideActivationsRepository(@ApiCall retrofit: Retrofit): ActivationCodeService =
        retrofit.create(ActivationCodeService::class.java)

    /**
     * The proxy inherits the CleanCall client's base URL and settings, so its requests do not pass
     * through the ApiCall client.
     */
    @Singleton
    @Provides
    fun provideAmazonRepository(@CleanCall retrofit: Retrofit): UrlDownloadService =
        retrofit.create(UrlDownloadService::class.java)

    /**
     * AccountService is one of the two bindings taken from the AuthCall Retrofit.
     */
    @Singleton
    @Provides
    fun provideAuthRepository(@AuthCall retrofit: Retrofit): AccountService =
        retrofit.create(AccountService::class.java)

    /**
     * Chat clients have no fixed qualified Retrofit; the provider wraps the assisted factory so
     * callers pass a base URL for each client. The wrapper is a singleton, while assisted-injected
     * objects cannot be scoped, so each factory call builds a new ChatApiService.
     */
    @Singleton
    @Provides
    fun provideChatRepoProvider(factory: ChatRepoProviderFactory): ChatRepoProvider =
        ChatRepoProviderImpl(factory)

    @Singleton
    @Provides
    fun provideConsultationsRepository(@ApiCall retrofit: Retrofit): ConsultationService =
        retrofit.create(ConsultationService::class.java)

    @Singleton
    @Provides
    fun provideDashboardRepository(@ApiCall retrofit: Retrofit): DashboardService =
        retrofit.create(DashboardService::class.java)

    @Singleton
    @Provides
    fun provideDeviceRepository(@ApiCall retrofit: Retrofit): DeviceStateService =
        retrofit.create(DeviceStateService::class.java)

    @Singleton
    @Provides
    fun provideFilesRepository(@ApiCall retrofit: Retrofit): DocumentService =
        retrofit.create(DocumentService::class.java)

    /**
     * Chat participant calls use the shared ApiCall Retrofit, not the per-URL chat provider above.
     */
    @Singleton
    @Provides
    fun provideCoreChatsRepository(@ApiCall retrofit: Retrofit): ChatParticipantService =
        retrofit.create(ChatParticipantService::class.java)

    @Singleton
    @Provides
    fun provideIcdCodesRepository(@ApiCall retrofit: Retrofit): IcdCodesService =
        retrofit.create(IcdCodesService::class.java)

    @Singleton
    @Provides
    fun provideInsuranceRepository(@ApiCall retrofit: Retrofit): InsuranceService =
        retrofit.create(InsuranceService::class.java)

    @Singleton
    @Provides
    fun provideContactsRepository(@ApiCall retrofit: Retrofit): ContactService =
        retrofit.create(ContactService::class.java)

    @Singleton
    @Provides
    fun provideNotificationInboxRepository(@ApiCall retrofit: Retrofit): NotificationInboxService =
        retrofit.create(NotificationInboxService::class.java)

    /**
     * PatientService2 is a separate interface type from PatientService, so both bindings coexist
     * without a duplicate-binding error.
     */
    @Singleton
    @Provides
    fun providePatientRepository(@ApiCall retrofit: Retrofit): PatientService2 =
        retrofit.create(PatientService2::class.java)

    @Singleton
    @Provides
    fun providePaymentRepository(@ApiCall retrofit: Retrofit): PaymentService =
        retrofit.create(PaymentService::class.java)

    @Singleton
    @Provides
    fun providePetsRepository(@ApiCall retrofit: Retrofit): PetService =
        retrofit.create(PetService::class.java)

    @Singleton
    @Provides
    fun providePharmacyRepository(@ApiCall retrofit: Retrofit): PharmacySearchService =
        retrofit.create(PharmacySearchService::class.java)

    @Singleton
    @Provides
    fun providePictureRepository(@ApiCall retrofit: Retrofit): PatientPictureService =
        retrofit.create(PatientPictureService::class.java)

    @Singleton
    @Provides
    fun providePractitionerRepository(@ApiCall retrofit: Retrofit): PractitionerService =
        retrofit.create(PractitionerService::class.java)

    @Singleton
    @Provides
    fun providePrescriptionRepository(@ApiCall retrofit: Retrofit): PrescriptionService =
        retrofit.create(PrescriptionService::class.java)

    /**
     * As with CountryService, the binding is keyed on PlaceholderRepository, the return type,
     * whatever the method name says.
     */
    @Singleton
    @Provides
    fun provideProviderRepository(@ApiCall retrofit: Retrofit): PlaceholderRepository =
        retrofit.create(PlaceholderRepository::class.java)

    @Singleton
    @Provides
    fun provideReferralRepository(@ApiCall retrofit: Retrofit): ReferralService =
        retrofit.create(ReferralService::class.java)

    /**
     * Registration takes the AuthCall client too, not the ApiCall one used by its neighbours.
     */
    @Singleton
    @Provides
    fun provideRegistrationRepository(@AuthCall retrofit: Retrofit): RegistrationService =
        retrofit.create(RegistrationService::class.java)

    @Singleton
    @Provides
    fun provideReportingRepository(@ApiCall retrofit: Retrofit): SupportService =
        retrofit.create(SupportService::class.java)

    @Singleton
    @Provides
    fun provideSmsRepository(@ApiCall retrofit: Retrofit): SmsService =
        retrofit.create(SmsService::class.java)

    @Singleton
    @Provides
    fun provideSpecialtiesRepository(@ApiCall retrofit: Retrofit): SpecialtyService =
        retrofit.create(SpecialtyService::class.java)
}
