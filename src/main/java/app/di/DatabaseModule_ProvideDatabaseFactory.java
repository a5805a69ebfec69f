/*
 * Supplies the Room database to the dependency graph. get() reads a Context from the provider and
 * passes it, with the module, to the static provideDatabase. That method calls the module's
 * builder and rejects a null result. Each get() call builds a new database object.
 */
package app.di;

import android.content.Context;

import com.tornetra.data.database.TornetraDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<TornetraDatabase> {
    public final DatabaseModule module;
    public final Provider<Context> contextProvider;

    public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public TornetraDatabase get() {
        return provideDatabase(this.module, this.contextProvider.get());
    }

    public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module, Provider<Context> contextProvider) {
        return new DatabaseModule_ProvideDatabaseFactory(module, contextProvider);
    }

    /**
     * checkNotNullFromProvides throws rather than pass on a null database.
     */
    public static TornetraDatabase provideDatabase(DatabaseModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
    }
}
