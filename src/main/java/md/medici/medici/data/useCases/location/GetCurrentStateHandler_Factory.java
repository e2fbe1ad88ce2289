/*
 * Creates GetCurrentStateHandler instances for Dagger from six providers: AppDataStorage,
 * ProfileModel, CurrentLocationHandler, AddressForLocationHandler, LocationService and
 * MediciApplication. Two of these supply handlers that other factories in this package also build,
 * so a single get here can also trigger construction of those nested handlers, depending on how
 * their providers are bound. The constructor and create only store the providers. get reads all
 * six and passes them in this order to newInstance, which calls the handler constructor.
 */
package md.medici.medici.data.useCases.location;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.MediciApplication;
import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.repository.LocationService;
import md.medici.medici.data.storage.AppDataStorage;

public final class GetCurrentStateHandler_Factory implements Factory<GetCurrentStateHandler> {
  private final Provider<AppDataStorage> appDataStorageProvider;

  private final Provider<ProfileModel> profileModelProvider;

  /**
   * Supplies the CurrentLocationHandler passed as the third constructor argument.
   */
  private final Provider<CurrentLocationHandler> currentLocationHandlerProvider;

  private final Provider<AddressForLocationHandler> addressForLocationHandlerProvider;

  /**
   * Provides the LocationService that the handler receives as its toolsRepository parameter.
   */
  private final Provider<LocationService> toolsRepositoryProvider;

  private final Provider<MediciApplication> appProvider;

  public GetCurrentStateHandler_Factory(Provider<AppDataStorage> appDataStorageProvider,
      Provider<ProfileModel> profileModelProvider,
      Provider<CurrentLocationHandler> currentLocationHandlerProvider,
      Provider<AddressForLocationHandler> addressForLocationHandlerProvider,
      Provider<LocationService> toolsRepositoryProvider,
      Provider<MediciApplication> appProvider) {
    this.appDataStorageProvider = appDataStorageProvider;
    this.profileModelProvider = profileModelProvider;
    this.currentLocationHandlerProvider = currentLocationHandlerProvider;
    this.addressForLocationHandlerProvider = addressForLocationHandlerProvider;
    this.toolsRepositoryProvider = toolsRepositoryProvider;
    this.appProvider = appProvider;
  }

  @Override
  public GetCurrentStateHandler get() {
    // Argument order must match the handler constructor: storage, profile, current location
    // handler, address handler, location service, application. Because all six types differ,
    // swapping two of them would fail to compile rather than silently pass the wrong value.
    return newInstance(appDataStorageProvider.get(), profileModelProvider.get(), currentLocationHandlerProvider.get(), addressForLocationHandlerProvider.get(), toolsRepositoryProvider.get(), appProvider.get());
  }

  public static GetCurrentStateHandler_Factory create(
      Provider<AppDataStorage> appDataStorageProvider, Provider<ProfileModel> profileModelProvider,
      Provider<CurrentLocationHandler> currentLocationHandlerProvider,
      Provider<AddressForLocationHandler> addressForLocationHandlerProvider,
      Provider<LocationService> toolsRepositoryProvider,
      Provider<MediciApplication> appProvider) {
    return new GetCurrentStateHandler_Factory(appDataStorageProvider, profileModelProvider, currentLocationHandlerProvider, addressForLocationHandlerProvider, toolsRepositoryProvider, appProvider);
  }

  /**
   * Builds the handler directly from six ready dependencies without consulting any provider.
   */
  public static GetCurrentStateHandler newInstance(AppDataStorage appDataStorage,
      ProfileModel profileModel, CurrentLocationHandler currentLocationHandler,
      AddressForLocationHandler addressForLocationHandler, LocationService toolsRepository,
      MediciApplication app) {
    return new GetCurrentStateHandler(appDataStorage, profileModel, currentLocationHandler, addressForLocationHandler, toolsRepository, app);
  }
}
