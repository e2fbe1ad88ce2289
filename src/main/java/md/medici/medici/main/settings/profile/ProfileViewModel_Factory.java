/*
 * Builds ProfileViewModel objects from seven dependencies: a TaskManager, the ProfileModel, a
 * current-patient handler, handlers for updating gender, location and pharmacy, and one for
 * uploading a picture. Each dependency is held as a Provider captured by the constructor or by the
 * equivalent static create, and nothing is resolved until get() runs. get() then queries all seven
 * providers in declaration order and passes the results to newInstance, which calls the
 * ProfileViewModel constructor, so every call returns a new view model.
 */
package md.medici.medici.main.settings.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.task.TaskManager;
import md.medici.medici.data.useCases.patients.CurrentPatientHandler;
import md.medici.medici.data.useCases.patients.UpdateGenderHandler;
import md.medici.medici.data.useCases.picture.UploadPictureHandler;
import md.medici.medici.data.useCases.user.UpdateLocationHandler;
import md.medici.medici.data.useCases.user.UpdatePharmacyHandler;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * The TaskManager is the first argument throughout this class. Keeping the seven parameters in
   * the same order across the constructor, create, get and newInstance is what lets values pass
   * positionally from provider to view model.
   */
  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<ProfileModel> profileModelProvider;

  private final Provider<CurrentPatientHandler> currentPatientHandlerProvider;

  private final Provider<UpdateGenderHandler> updateGenderHandlerProvider;

  private final Provider<UpdateLocationHandler> updateLocationHandlerProvider;

  private final Provider<UpdatePharmacyHandler> updatePharmacyHandlerProvider;

  private final Provider<UploadPictureHandler> uploadPictureHandlerProvider;

  public ProfileViewModel_Factory(Provider<TaskManager> taskManagerProvider,
      Provider<ProfileModel> profileModelProvider,
      Provider<CurrentPatientHandler> currentPatientHandlerProvider,
      Provider<UpdateGenderHandler> updateGenderHandlerProvider,
      Provider<UpdateLocationHandler> updateLocationHandlerProvider,
      Provider<UpdatePharmacyHandler> updatePharmacyHandlerProvider,
      Provider<UploadPictureHandler> uploadPictureHandlerProvider) {
    this.taskManagerProvider = taskManagerProvider;
    this.profileModelProvider = profileModelProvider;
    this.currentPatientHandlerProvider = currentPatientHandlerProvider;
    this.updateGenderHandlerProvider = updateGenderHandlerProvider;
    this.updateLocationHandlerProvider = updateLocationHandlerProvider;
    this.updatePharmacyHandlerProvider = updatePharmacyHandlerProvider;
    this.uploadPictureHandlerProvider = uploadPictureHandlerProvider;
  }

  @Override
  public ProfileViewModel get() {
    // All seven providers are queried on every call. A provider that creates objects on demand
    // creates them again here; only providers that return a shared instance lead to reuse across
    // view models.
    return newInstance(
        taskManagerProvider.get(),
        profileModelProvider.get(),
        currentPatientHandlerProvider.get(),
        updateGenderHandlerProvider.get(),
        updateLocationHandlerProvider.get(),
        updatePharmacyHandlerProvider.get(),
        uploadPictureHandlerProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<TaskManager> taskManagerProvider,
      Provider<ProfileModel> profileModelProvider,
      Provider<CurrentPatientHandler> currentPatientHandlerProvider,
      Provider<UpdateGenderHandler> updateGenderHandlerProvider,
      Provider<UpdateLocationHandler> updateLocationHandlerProvider,
      Provider<UpdatePharmacyHandler> updatePharmacyHandlerProvider,
      Provider<UploadPictureHandler> uploadPictureHandlerProvider) {
    return new ProfileViewModel_Factory(
        taskManagerProvider,
        profileModelProvider,
        currentPatientHandlerProvider,
        updateGenderHandlerProvider,
        updateLocationHandlerProvider,
        updatePharmacyHandlerProvider,
        uploadPictureHandlerProvider);
  }

  /**
   * Takes already-built dependencies directly, so a caller can construct a ProfileViewModel
   * without any Provider. get() is just this method fed by the seven providers.
   */
  public static ProfileViewModel newInstance(TaskManager taskManager, ProfileModel profileModel,
      CurrentPatientHandler currentPatientHandler, UpdateGenderHandler updateGenderHandler,
      UpdateLocationHandler updateLocationHandler, UpdatePharmacyHandler updatePharmacyHandler,
      UploadPictureHandler uploadPictureHandler) {
    return new ProfileViewModel(taskManager, profileModel, currentPatientHandler,
        updateGenderHandler, updateLocationHandler, updatePharmacyHandler, uploadPictureHandler);
  }
}
