/*
 * Builds DocumentFileStorage objects from an Android Context and a DocumentFileDao, each taken
 * from a provider. The constructor and create only store the providers. Each get() resolves the
 * context first, then the DAO, and passes both to newInstance.
 */
package md.medici.medici.data.models;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.room.DocumentFileDao;

public final class DocumentFileStorage_Factory implements Factory<DocumentFileStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<DocumentFileDao> documentFilesDaoProvider;

  public DocumentFileStorage_Factory(Provider<Context> contextProvider,
      Provider<DocumentFileDao> documentFilesDaoProvider) {
    this.contextProvider = contextProvider;
    this.documentFilesDaoProvider = documentFilesDaoProvider;
  }

  @Override
  public DocumentFileStorage get() {
    // Which kind of Context arrives here is decided by the binding behind contextProvider, not by
    // this factory.
    return newInstance(contextProvider.get(), documentFilesDaoProvider.get());
  }

  public static DocumentFileStorage_Factory create(Provider<Context> contextProvider,
      Provider<DocumentFileDao> documentFilesDaoProvider) {
    return new DocumentFileStorage_Factory(contextProvider, documentFilesDaoProvider);
  }

  public static DocumentFileStorage newInstance(Context context,
      DocumentFileDao documentFilesDao) {
    return new DocumentFileStorage(context, documentFilesDao);
  }
}
