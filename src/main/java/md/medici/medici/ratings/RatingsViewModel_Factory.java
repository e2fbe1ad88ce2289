/*
 * Supplies RatingsViewModel instances built from four dependencies: an in-app message manager,
 * handlers for fetching a consultation and for submitting its review, and a contacts model. The
 * class only holds providers. get() resolves all four and passes them through newInstance to the
 * constructor, and create and the public constructor are two equivalent ways to obtain the
 * factory.
 */
package md.medici.medici.ratings;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ContactsModel;
import md.medici.medici.data.useCases.consultations.ConsultationReviewHandler;
import md.medici.medici.data.useCases.consultations.GetConsultationHandler;
import md.medici.medici.inapp.InAppMessageManager;

public final class RatingsViewModel_Factory implements Factory<RatingsViewModel> {
  private final Provider<InAppMessageManager> inAppMessageManagerProvider;

  private final Provider<GetConsultationHandler> getConsultationHandlerProvider;

  private final Provider<ConsultationReviewHandler> consultationReviewHandlerProvider;

  private final Provider<ContactsModel> contactsModelProvider;

  public RatingsViewModel_Factory(Provider<InAppMessageManager> inAppMessageManagerProvider,
      Provider<GetConsultationHandler> getConsultationHandlerProvider,
      Provider<ConsultationReviewHandler> consultationReviewHandlerProvider,
      Provider<ContactsModel> contactsModelProvider) {
    this.inAppMessageManagerProvider = inAppMessageManagerProvider;
    this.getConsultationHandlerProvider = getConsultationHandlerProvider;
    this.consultationReviewHandlerProvider = consultationReviewHandlerProvider;
    this.contactsModelProvider = contactsModelProvider;
  }

  @Override
  public RatingsViewModel get() {
    // The providers are asked left to right, manager first and contacts model last, once per call.
    // Every call builds a new view model, and no instance is cached here.
    return newInstance(inAppMessageManagerProvider.get(), getConsultationHandlerProvider.get(), consultationReviewHandlerProvider.get(), contactsModelProvider.get());
  }

  public static RatingsViewModel_Factory create(
      Provider<InAppMessageManager> inAppMessageManagerProvider,
      Provider<GetConsultationHandler> getConsultationHandlerProvider,
      Provider<ConsultationReviewHandler> consultationReviewHandlerProvider,
      Provider<ContactsModel> contactsModelProvider) {
    return new RatingsViewModel_Factory(inAppMessageManagerProvider, getConsultationHandlerProvider, consultationReviewHandlerProvider, contactsModelProvider);
  }

  /**
   * Callable without any providers when the four dependencies are already in hand; it does nothing
   * beyond invoking the constructor with the same argument order.
   */
  public static RatingsViewModel newInstance(InAppMessageManager inAppMessageManager,
      GetConsultationHandler getConsultationHandler,
      ConsultationReviewHandler consultationReviewHandler, ContactsModel contactsModel) {
    return new RatingsViewModel(inAppMessageManager, getConsultationHandler, consultationReviewHandler, contactsModel);
  }
}
