/*
 * Declares the app-wide Dagger component, singleton-scoped, whose graph is built from the listed
 * modules. Any binding scoped @Singleton in those modules is created once and shared by every
 * consumer of this component.
 */
package md.medici.medici.di

import dagger.Component
import javax.inject.Singleton
import md.medici.medici.main.di.MainModule
import md.medici.medici.main.di.MainFeatureModule
import md.medici.medici.registration.di.RegistrationModule
import md.medici.medici.utils.contacts.ContactsModule
import md.medici.medici.utils.placesSearch.PlacesSearchModule

@Singleton
@Component(
    modules = [
        AppModule2::class,
        AppModule::class,
        SerializationModule::class,
        NetModule::class,
        RepositoryModule::class,
        EmptyDaggerModuleTwo::class,
        EmptyDaggerModule::class,
        BindingsModule::class,
        RegistrationModule::class,
        CacheModule::class,
        MainModule::class,
        AppServicesModule::class,
        ContactsModule::class,
        PlacesSearchModule::class,
        AnalyticsModule::class,
        RoomModule::class,
        MainFeatureModule::class,
        BiometricModule::class,
        LocationModule::class,
        CallModule::class
    ]
)
/**
 * It declares no members of its own, so its entry points all come from AppComponent, and Dagger
 * generates the implementation.
 */
interface AppComponent2 : AppComponent
