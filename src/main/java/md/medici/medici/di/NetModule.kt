/*
 * Wires the app's HTTP stack for Dagger by building several separate OkHttp clients, each a
 * qualifier-tagged chain of interceptors. Qualified interceptor arrays are provided first and
 * merged with the common @MediciCall set. The merged array is passed to
 * okHttpBuilderWithInterceptors, and the resulting client is handed to createRetrofit. The same
 * API and chat arrays also feed the Picasso and WebSocket clients, which are built without
 * Retrofit. Storage objects, token helpers and call and chat services are provided here as well,
 * some of them as singletons.
 */
package md.medici.medici.di

import android.content.Context
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import md.medici.medici.call.AudioRouter
import md.medici.medici.call.TwilioSessionWrapper
import md.medici.medici.call.VideoRoomController
import md.medici.medici.chat.ChatWebSocketsClient
import md.medici.medici.chat.WebSocketsHolderImpl
import md.medici.medici.data.dto.UsedTokens
import md.medici.medici.data.interceptors.AccessTokenInterceptor
import md.medici.medici.data.interceptors.ChatTokenInterceptor
import md.medici.medici.data.interceptors.ClientIdInterceptor
import md.medici.medici.data.interceptors.CustomHeadersInterceptor
import md.medici.medici.data.interceptors.DeviceIdInterceptor
import md.medici.medici.data.interceptors.EmptyBodyInterceptor
import md.medici.medici.data.interceptors.OAuthResponseInterceptor
import md.medici.medici.data.interceptors.RequestDecorator
import md.medici.medici.data.interceptors.TimeoutInterceptor
import md.medici.medici.data.interceptors.UnauthorizedHandler
import md.medici.medici.data.interceptors.VersionCheckInterceptor
import md.medici.medici.data.repository.TokenService
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.data.storage.AuthStorage
import md.medici.medici.data.storage.CustomHeadersStorage
import md.medici.medici.data.storage.UserDataStorage
import md.medici.medici.data.useCases.token.NoTokenHandler
import md.medici.medici.data.useCases.token.RefreshTokenHandler
import md.medici.medici.data.useCases.token.RefreshTokenWorker
import md.medici.medici.di.scopes.ApiCall
import md.medici.medici.di.scopes.AuthCall
import md.medici.medici.di.scopes.ChatCall
import md.medici.medici.di.scopes.CleanCall
import md.medici.medici.di.scopes.MediciCall
import md.medici.medici.di.scopes.PicassoCall
import md.medici.medici.di.scopes.TokenCall
import md.medici.medici.di.scopes.WebSocketCall
import md.medici.medici.utils.ApiConfig
import md.medici.medici.utils.EmptyBodyConverterFactory
import md.medici.medici.utils.FirebaseTokenProvider
import md.medici.medici.utils.HostSelectionInterceptor
import md.medici.medici.utils.RxErrorHandlingCallAdapterFactory
import md.medici.medici.utils.TokenProvider
import md.medici.medici.utils.VersionAlertController
import md.medici.medici.utils.isProdBuild
import md.medici.medici.utils.networkStatus.ConnectionStatusService
import md.medici.medici.utils.serializers.EnumRetrofitConverterFactory
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import md.medici.medici.call.CallManager
import timber.log.Timber

@Module
class NetModule {

    /**
     * Being in the companion, it can be called without a NetModule instance; every provider here
     * passes no baseUrl, so all of them use ApiConfig.apiUrl.
     */
    companion object {
        fun createRetrofit(
            okHttpClient: OkHttpClient,
            json: Json,
            errorAdapter: RxErrorHandlingCallAdapterFactory,
            baseUrl: String = ApiConfig.apiUrl
        ): Retrofit {
            // Retrofit asks converter factories in the order added and takes the first that
            // returns a converter, so EmptyBodyConverterFactory gets first chance at each body
            // type, then the JSON converter, then EnumRetrofitConverterFactory.
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(errorAdapter)
                .addConverterFactory(EmptyBodyConverterFactory())
                .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                .addConverterFactory(EnumRetrofitConverterFactory())
                .build()
        }
    }

    // Logs long messages in chunks of 4000 characters; very long ones are logged whole
    private fun largeLog(tag: String, content: String) {
        // Worked example: 9000 characters are logged as 4000, 4000 and 1000 across three recursive
        // calls, while exactly 4000, or any length of 40000 or more, goes out in a single call.
        if (content.length > 4000 && content.length < 40000) {
            Timber.d(content.substring(0, 4000))
            largeLog(tag, content.substring(4000))
        } else {
            Timber.d(content)
        }
    }

    /**
     * Interceptors are added in array order and OkHttp runs application interceptors in that
     * order, so earlier entries see the request first; TimeoutInterceptor is appended after them
     * all, and Stetho is attached as a network interceptor only outside prod builds.
     */
    private fun okHttpBuilderWithInterceptors(interceptors: Array<Interceptor>) =
        OkHttpClient.Builder()
            .readTimeout(30000, TimeUnit.MILLISECONDS)
            .followRedirects(true)
            .apply {
                (interceptors + TimeoutInterceptor()).forEach {
                    addInterceptor(it)
                }

                if (!isProdBuild()) addNetworkInterceptor(StethoInterceptor())
            }

    /**
     * Unscoped, so each injection builds a fresh OAuthResponseInterceptor over the shared
     * AuthStorage.
     */
    @AuthCall
    @Provides
    fun providesAuthInterceptors(
        authStorage: AuthStorage,
        hostSelectionInterceptor: HostSelectionInterceptor
    ): Array<Interceptor> = arrayOf(
        OAuthResponseInterceptor(authStorage),
        hostSelectionInterceptor
    )

    @AuthCall
    @Provides
    @Singleton
    fun provideAuthOkHttp(
        @AuthCall interceptors: Array<Interceptor>,
        @MediciCall defaultInterceptors: Array<Interceptor>
    ): OkHttpClient =
        okHttpBuilderWithInterceptors(interceptors + defaultInterceptors).build()

    @AuthCall
    @Provides
    @Singleton
    fun providesAuthRetrofit(
        @AuthCall okHttpClient: OkHttpClient,
        json: Json,
        errorAdapter: RxErrorHandlingCallAdapterFactory
    ) = createRetrofit(okHttpClient, json, errorAdapter)

    /**
     * Same as the auth set, plus AccessTokenInterceptor placed between the OAuth response handling
     * and host selection.
     */
    @TokenCall
    @Provides
    fun providesTokenInterceptors(
        authStorage: AuthStorage,
        hostSelectionInterceptor: HostSelectionInterceptor
    ): Array<Interceptor> = arrayOf(
        OAuthResponseInterceptor(authStorage),
        AccessTokenInterceptor(authStorage),
        hostSelectionInterceptor
    )

    @TokenCall
    @Provides
    @Singleton
    fun provideTokenOkHttp(
        @TokenCall interceptors: Array<Interceptor>,
        @MediciCall defaultInterceptors: Array<Interceptor>
    ): OkHttpClient =
        okHttpBuilderWithInterceptors(interceptors + defaultInterceptors).build()

    @TokenCall
    @Provides
    @Singleton
    fun providesTokenRetrofit(
        @TokenCall okHttpClient: OkHttpClient,
        json: Json,
        errorAdapter: RxErrorHandlingCallAdapterFactory
    ) = createRetrofit(okHttpClient, json, errorAdapter)

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, stored directly in cacheDir; the Picasso cache uses its
     * own subdirectory, so the two caches never share a directory.
     */
    @ApiCall
    @Provides
    @Singleton
    fun providesApiDiskCache(context: Context): Cache {
        return Cache(context.cacheDir, (10 * 1024 * 1024).toLong())
    }

    @ApiCall
    @Provides
    fun providesApiDecorateInterceptors(authStorage: AuthStorage): Array<RequestDecorator> =
        arrayOf(
            AccessTokenInterceptor(authStorage),
        )

    /**
     * The resulting order is host selection, custom headers, UnauthorizedHandler, then the
     * decorators, so UnauthorizedHandler runs ahead of the token decorator; appending
     * RequestDecorator elements to an Interceptor array type-checks only because they are
     * Interceptors.
     */
    @ApiCall
    @Provides
    fun providesApiInterceptors(
        @ApiCall decorateInterceptors: Array<RequestDecorator>,
        @ApiCall unauthorizedHandler: UnauthorizedHandler,
        customHeadersInterceptor: CustomHeadersInterceptor,
        hostSelectionInterceptor: HostSelectionInterceptor
    ) = arrayOf<Interceptor>(
        hostSelectionInterceptor,
        customHeadersInterceptor,
        unauthorizedHandler
    ) + decorateInterceptors

    /**
     * The handler gets the refresh and no-token handlers plus a decorator array of the same kind
     * this client appends to its chain.
     */
    @ApiCall
    @Provides
    fun providesApiUnauthorizedHandler(
        refreshTokenHandler: RefreshTokenHandler,
        noTokenHandler: NoTokenHandler,
        @ApiCall decorateInterceptors: Array<RequestDecorator>
    ) = UnauthorizedHandler(
        refreshTokenHandler,
        noTokenHandler,
        decorateInterceptors
    )

    @ApiCall
    @Provides
    @Singleton
    fun providesApiOkHttp(
        @ApiCall diskCache: Cache,
        @ApiCall interceptors: Array<Interceptor>,
        @MediciCall defaultInterceptors: Array<Interceptor>
    ): OkHttpClient =
        okHttpBuilderWithInterceptors(interceptors + defaultInterceptors)
            .cache(diskCache)
            .build()

    @ApiCall
    @Provides
    @Singleton
    fun providesApiRetrofit(
        @ApiCall okHttpClient: OkHttpClient,
        json: Json,
        errorAdapter: RxErrorHandlingCallAdapterFactory
    ) = createRetrofit(okHttpClient, json, errorAdapter)

    /**
     * ChatTokenInterceptor takes the place that the access-token decorator has in the API set.
     */
    @ChatCall
    @Provides
    fun providesChatDecorateInterceptors(authStorage: AuthStorage): Array<RequestDecorator> =
        arrayOf(
            ChatTokenInterceptor(authStorage),
        )

    /**
     * Unlike the API chain, the chat set has no host-selection or custom-headers interceptor; its
     * order is UnauthorizedHandler, then ChatTokenInterceptor.
     */
    @ChatCall
    @Provides
    fun providesChatInterceptors(
        @ChatCall decorateInterceptors: Array<RequestDecorator>,
        @ChatCall unauthorizedHandler: UnauthorizedHandler
    ) = arrayOf<Interceptor>(
        unauthorizedHandler
    ) + decorateInterceptors

    @ChatCall
    @Provides
    fun providesChatUnauthorizedHandler(
        refreshTokenHandler: RefreshTokenHandler,
        noTokenHandler: NoTokenHandler,
        @ChatCall decorateInterceptors: Array<RequestDecorator>
    ) = UnauthorizedHandler(
        refreshTokenHandler,
        noTokenHandler,
        decorateInterceptors
    )

    @ChatCall
    @Provides
    @Singleton
    fun providesChatOkHttp(
        @ChatCall interceptors: Array<Interceptor>,
        @MediciCall defaultInterceptors: Array<Interceptor>
    ): OkHttpClient =
        okHttpBuilderWithInterceptors(interceptors + defaultInterceptors).build()

    @ChatCall
    @Provides
    @Singleton
    fun providesChatRetrofit(
        @ChatCall okHttpClient: OkHttpClient,
        json: Json,
        errorAdapter: RxErrorHandlingCallAdapterFactory
    ) = createRetrofit(okHttpClient, json, errorAdapter)

    /**
     * Carries none of the app interceptors: its chain is only this logger and TimeoutInterceptor,
     * so requests pass through no token, identity or host-selection interceptor.
     */
    @CleanCall
    @Singleton
    @Provides
    fun providesCleanOkHttp(): OkHttpClient {
        // Uses OkHttp's default logger rather than largeLog, at BODY level outside prod and NONE
        // in prod.
        val logging = HttpLoggingInterceptor()
        logging.level = if (isProdBuild()) HttpLoggingInterceptor.Level.NONE else HttpLoggingInterceptor.Level.BODY

        return okHttpBuilderWithInterceptors(arrayOf(logging))
            .build()
    }

    @CleanCall
    @Singleton
    @Provides
    fun providesCleanRetrofit(
        @CleanCall okHttpClient: OkHttpClient,
        json: Json,
        errorAdapter: RxErrorHandlingCallAdapterFactory
    ) = createRetrofit(okHttpClient, json, errorAdapter)

    /**
     * Unscoped: a new CustomHeadersInterceptor per injection, each reading the singleton
     * CustomHeadersStorage.
     */
    @Provides
    fun providesCustomHeadersInterceptor(
        customHeadersStorage: CustomHeadersStorage
    ) = CustomHeadersInterceptor(customHeadersStorage)

    /**
     * The shared tail appended to the auth, token, API, chat, Picasso and WebSocket clients; the
     * clean client does not use it.
     */
    @MediciCall
    @Provides
    fun providesDefaultInterceptors(
        deviceIdentityInterceptor: DeviceIdInterceptor,
        clientIdentityInterceptor: ClientIdInterceptor,
        versionCheckInterceptor: VersionCheckInterceptor,
        emptyBodyInterceptor: EmptyBodyInterceptor
    ): Array<Interceptor> {
        // Logger output is routed through largeLog, so long bodies are split into 4000-character
        // pieces.
        val logging = HttpLoggingInterceptor { message ->
            largeLog("OkHttp", message)
        }

        logging.level = if (isProdBuild()) HttpLoggingInterceptor.Level.NONE else HttpLoggingInterceptor.Level.BODY

        // Logging comes last, so for requests it sees the changes made by every interceptor ahead
        // of it in the combined array.
        return arrayOf(
            deviceIdentityInterceptor,
            clientIdentityInterceptor,
            versionCheckInterceptor,
            emptyBodyInterceptor,
            logging
        )
    }

    @Provides
    fun providesEmptyBodyInterceptor() = EmptyBodyInterceptor()

    /**
     * Hands the call adapter the RxJava IO scheduler, the Android main-thread scheduler and the
     * connection status service.
     */
    @Provides
    fun providesErrorHandlerCallAdapter(
        connectionStatusService: ConnectionStatusService
    ) = RxErrorHandlingCallAdapterFactory(
        io = io.reactivex.schedulers.Schedulers.io(),
        ui = AndroidSchedulers.mainThread(),
        connectionStatusService = connectionStatusService
    )

    @Provides
    fun providesHostSelectionInterceptor() = HostSelectionInterceptor()

    @Provides
    @Singleton
    fun providesPicasso(
        @PicassoCall okHttpClient: OkHttpClient,
        context: Context
    ): Picasso {
        val picasso = Picasso.Builder(context)
            .downloader(OkHttp3Downloader(okHttpClient))
            .indicatorsEnabled(false)
            .listener(PicassoErrorLogger)
            .build()

        Picasso.setSingletonInstance(picasso)
        return picasso
    }

    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes, kept in a picasso-cache subdirectory apart from the 10
     * MiB API cache in cacheDir.
     */
    @PicassoCall
    @Provides
    @Singleton
    fun providesPicassoDiskCache(context: Context): Cache {
        return Cache(java.io.File(context.cacheDir, "picasso-cache"), (50 * 1024 * 1024).toLong())
    }

    @PicassoCall
    @Provides
    @Singleton
    fun providesPicassoOkHttp(
        @PicassoCall diskCache: Cache,
        @ApiCall interceptors: Array<Interceptor>,
        @MediciCall defaultInterceptors: Array<Interceptor>
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .followRedirects(true)
            .cache(diskCache)
            .apply {
                (interceptors + defaultInterceptors).forEach {
                    addInterceptor(it)
                }

                if (!isProdBuild()) addNetworkInterceptor(StethoInterceptor())
            }
            .build()
    }

    /**
     * Unscoped, so each injection creates a new TwilioSessionWrapper exposed as
     * VideoRoomController.
     */
    @Provides
    fun providesTwilioCallSessionWrapper(
        context: Context,
        audioSwitch: AudioRouter
    ): VideoRoomController = TwilioSessionWrapper(context, audioSwitch)

    @Provides
    @Singleton
    fun providesAppDataStorage(context: Context) = AppDataStorage(context)

    /**
     * userId is copied from AppDataStorage once, at creation; later changes to either storage are
     * not mirrored by this code.
     */
    @Provides
    @Singleton
    fun providesUserDataStorage(context: Context, appDataStorage: AppDataStorage) =
        UserDataStorage(context).apply {
            userId = appDataStorage.userId
        }

    @Provides
    fun providesVersionCheckInterceptor(
        versionMonitor: VersionAlertController
    ) = VersionCheckInterceptor(versionMonitor)

    /**
     * A read timeout of 0 disables the timeout, so an idle long-lived socket is not dropped; no
     * TimeoutInterceptor or Stetho is attached, and the chat interceptors plus the defaults run on
     * the connection request.
     */
    @WebSocketCall
    @Provides
    @Singleton
    fun providesWebSocketOkHttp(
        @ChatCall interceptors: Array<Interceptor>,
        @MediciCall defaultInterceptors: Array<Interceptor>
    ): OkHttpClient =
        OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .followRedirects(true)
            .apply {
                (interceptors + defaultInterceptors).forEach {
                    addInterceptor(it)
                }
            }
            .build()

    /**
     * Singleton, so every consumer shares one socket holder built on the WebSocket client.
     */
    @Provides
    @Singleton
    fun providesWebSocketsHolder(
        @WebSocketCall okHttpClient: OkHttpClient,
        authStorage: AuthStorage,
        callManager: CallManager,
        json: Json,
        connectionStatusService: ConnectionStatusService
    ): ChatWebSocketsClient =
        WebSocketsHolderImpl(okHttpClient, authStorage, callManager, json, connectionStatusService)

    /**
     * UsedTokens is a singleton, so this storage and RefreshTokenWorker share one instance.
     */
    @Provides
    @Singleton
    fun provideSessionCookieStorage(context: Context, usedTokens: UsedTokens) =
        AuthStorage(context, usedTokens)

    /**
     * ClientIdInterceptor and DeviceIdInterceptor are singletons shared by every client that
     * includes the defaults, unlike the unscoped interceptors above.
     */
    @Provides
    @Singleton
    fun provideClientIdentityInterceptor() = ClientIdInterceptor()

    @Provides
    @Singleton
    fun provideDeviceIdentityInterceptor(context: Context) = DeviceIdInterceptor(context)

    /**
     * Unscoped: each injection gets a new FirebaseTokenProvider.
     */
    @Provides
    fun providePushTokenProvider(): TokenProvider = FirebaseTokenProvider()

    /**
     * Singleton built over the shared auth, app and user storages and the same UsedTokens instance
     * that AuthStorage holds.
     */
    @Provides
    @Singleton
    fun provideRefreshTokenWorker(
        authStorage: AuthStorage,
        appDataStorage: AppDataStorage,
        userDataStorage: UserDataStorage,
        tokenRepository: TokenService,
        usedTokens: UsedTokens
    ) = RefreshTokenWorker(
        authStorage,
        appDataStorage,
        userDataStorage,
        tokenRepository,
        usedTokens
    )

    @Provides
    @Singleton
    fun provideCustomHeadersStorage() = CustomHeadersStorage()

    @Provides
    @Singleton
    fun provideUsedTokens() = UsedTokens()
}
