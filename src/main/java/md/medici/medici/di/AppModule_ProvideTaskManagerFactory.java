/*
 * Supplies TaskManager instances to Dagger from AppModule2.provideTaskManager, null-checking each
 * result.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import md.medici.medici.data.task.TaskManager;

public final class AppModule_ProvideTaskManagerFactory implements Factory<TaskManager> {
    private final AppModule2 module;

    public AppModule_ProvideTaskManagerFactory(AppModule2 appModule) {
        this.module = appModule;
    }

    public static AppModule_ProvideTaskManagerFactory create(AppModule2 appModule) {
        return new AppModule_ProvideTaskManagerFactory(appModule);
    }

    /**
     * Shared by get() and by callers that hold a module but no factory. A null return throws a
     * NullPointerException here.
     */
    public static TaskManager provideTaskManager(AppModule2 appModule) {
        TaskManager provideTaskManager = appModule.provideTaskManager();
        dagger.internal.Preconditions.checkNotNullFromProvides(provideTaskManager);
        return provideTaskManager;
    }

    @Override
    public TaskManager get() {
        // Each call runs the module method again, because this factory stores no instance of its
        // own.
        return provideTaskManager(this.module);
    }
}
