/*
 * Builds AddDoctorsViewModel instances for the dagger.internal.Factory contract from five Provider
 * objects. The constructor, or the static create, only stores the providers. Each get() call pulls
 * one object from every provider and hands them to newInstance, which is the only place that calls
 * the view model constructor. Nothing is cached here, so every get() returns a new view model;
 * whether its dependencies are shared between instances is decided by the providers.
 */
package md.medici.medici.main.addDoctors;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.useCases.location.AddressForLocationHandler;
import md.medici.medici.data.useCases.location.CurrentLocationHandler;
import md.medici.medici.data.useCases.location.GetCurrentStateHandler;
import md.medici.medici.data.useCases.practitioners.GetPractitionersCarouselHandler;
import md.medici.medici.utils.placesSearch.PlacesSearch;

public final class AddDoctorsViewModel_Factory implements Factory<AddDoctorsViewModel> {
  private final Provider<CurrentLocationHandler> currentLocationHandlerProvider;

  private final Provider<AddressForLocationHandler> addressForLocationHandlerProvider;

  private final Provider<PlacesSearch> placesSearchProvider;

  private final Provider<GetPractitionersCarouselHandler> carouselHandlerProvider;

  private final Provider<GetCurrentStateHandler> currentStateHandlerProvider;

  /**
   * Stores the providers without null checks, so a null provider does not fail here. It fails with
   * a NullPointerException only when get() calls it.
   */
  public AddDoctorsViewModel_Factory(
      Provider<CurrentLocationHandler> currentLocationHandlerProvider,
      Provider<AddressForLocationHandler> addressForLocationHandlerProvider,
      Provider<PlacesSearch> placesSearchProvider,
      Provider<GetPractitionersCarouselHandler> carouselHandlerProvider,
      Provider<GetCurrentStateHandler> currentStateHandlerProvider) {
    this.currentLocationHandlerProvider = currentLocationHandlerProvider;
    this.addressForLocationHandlerProvider = addressForLocationHandlerProvider;
    this.placesSearchProvider = placesSearchProvider;
    this.carouselHandlerProvider = carouselHandlerProvider;
    this.currentStateHandlerProvider = currentStateHandlerProvider;
  }

  @Override
  public AddDoctorsViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order, once
    // each per call. For example, if placesSearchProvider.get() throws, the two location providers
    // have already run, while the carousel and state providers are never called and no view model
    // is built.
    return newInstance(currentLocationHandlerProvider.get(), addressForLocationHandlerProvider.get(), placesSearchProvider.get(), carouselHandlerProvider.get(), currentStateHandlerProvider.get());
  }

  /**
   * Gives the same result as calling the constructor, with the same parameter order.
   */
  public static AddDoctorsViewModel_Factory create(
      Provider<CurrentLocationHandler> currentLocationHandlerProvider,
      Provider<AddressForLocationHandler> addressForLocationHandlerProvider,
      Provider<PlacesSearch> placesSearchProvider,
      Provider<GetPractitionersCarouselHandler> carouselHandlerProvider,
      Provider<GetCurrentStateHandler> currentStateHandlerProvider) {
    return new AddDoctorsViewModel_Factory(currentLocationHandlerProvider, addressForLocationHandlerProvider, placesSearchProvider, carouselHandlerProvider, currentStateHandlerProvider);
  }

  /**
   * Builds the view model from objects that are already resolved, skipping the providers. Because
   * get() delegates here, construction happens in one place, and its argument order must match the
   * view model constructor.
   */
  public static AddDoctorsViewModel newInstance(CurrentLocationHandler currentLocationHandler,
      AddressForLocationHandler addressForLocationHandler, PlacesSearch placesSearch,
      GetPractitionersCarouselHandler carouselHandler,
      GetCurrentStateHandler currentStateHandler) {
    return new AddDoctorsViewModel(currentLocationHandler, addressForLocationHandler, placesSearch, carouselHandler, currentStateHandler);
  }
}
