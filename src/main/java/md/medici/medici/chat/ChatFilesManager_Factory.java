/*
 * Supplies ChatFilesManager objects. The constructor, or create, stores five providers. Each get()
 * resolves the context, task manager and document storage providers and passes those values, along
 * with the two handler providers themselves, to newInstance, which calls the ChatFilesManager
 * constructor. The two handler providers are never resolved here, so the manager decides when and
 * how often to obtain upload handlers.
 */
package md.medici.medici.chat;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.DocumentFileStorage;
import md.medici.medici.data.task.TaskManager;
import md.medici.medici.data.useCases.files.UploadDocumentHandler;
import md.medici.medici.data.useCases.files.UploadPrescriptionHandler;

public final class ChatFilesManager_Factory implements Factory<ChatFilesManager> {
  private final Provider<Context> contextProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<DocumentFileStorage> documentFileStorageProvider;

  /**
   * This provider and the prescription one below are handed on unresolved. Each get() the manager
   * makes on them may yield a separate handler, depending on what the provider returns.
   */
  private final Provider<UploadDocumentHandler> uploadDocumentHandlerFactoryProvider;

  private final Provider<UploadPrescriptionHandler> uploadPrescriptionHandlerFactoryProvider;

  public ChatFilesManager_Factory(Provider<Context> contextProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<DocumentFileStorage> documentFileStorageProvider,
      Provider<UploadDocumentHandler> uploadDocumentHandlerFactoryProvider,
      Provider<UploadPrescriptionHandler> uploadPrescriptionHandlerFactoryProvider) {
    this.contextProvider = contextProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.documentFileStorageProvider = documentFileStorageProvider;
    this.uploadDocumentHandlerFactoryProvider = uploadDocumentHandlerFactoryProvider;
    this.uploadPrescriptionHandlerFactoryProvider = uploadPrescriptionHandlerFactoryProvider;
  }

  /**
   * Static entry equal to the constructor, taking the same five providers in the same order; each
   * call returns a new factory.
   */
  public static ChatFilesManager_Factory create(Provider<Context> contextProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<DocumentFileStorage> documentFileStorageProvider,
      Provider<UploadDocumentHandler> uploadDocumentHandlerFactoryProvider,
      Provider<UploadPrescriptionHandler> uploadPrescriptionHandlerFactoryProvider) {
    return new ChatFilesManager_Factory(contextProvider, taskManagerProvider, documentFileStorageProvider, uploadDocumentHandlerFactoryProvider, uploadPrescriptionHandlerFactoryProvider);
  }

  /**
   * Builds a manager from ready values for the first three arguments, with no provider lookup for
   * those. No argument is checked for null; a null goes straight to the constructor.
   */
  public static ChatFilesManager newInstance(Context context, TaskManager taskManager,
      DocumentFileStorage documentFileStorage,
      Provider<UploadDocumentHandler> uploadDocumentHandlerFactoryProvider,
      Provider<UploadPrescriptionHandler> uploadPrescriptionHandlerFactoryProvider) {
    return new ChatFilesManager(context, taskManager, documentFileStorage, uploadDocumentHandlerFactoryProvider, uploadPrescriptionHandlerFactoryProvider);
  }

  @Override
  public ChatFilesManager get() {
    // Only the first three providers are called. Java evaluates arguments left to right, so if one
    // throws, the later ones are not called and no manager is built.
    return newInstance(contextProvider.get(), taskManagerProvider.get(), documentFileStorageProvider.get(), uploadDocumentHandlerFactoryProvider, uploadPrescriptionHandlerFactoryProvider);
  }
}
