/*
 * Signs the user out by wiping stores in two groups: clearSession empties the auth storage and one
 * preferences store, while clearDb empties a second preference store and every database table on
 * the io scheduler. clearCache wraps clearSession as a deferred Completable, and logout only
 * starts clearDb.
 */
package app.session;

import app.remote.PreferenceStore;
import auth.storage.AuthStorage;
import com.tornetra.data.database.TornetraDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import app.platform.PreferencesStore;

public final class LogoutImpl implements Logout {

    public final PreferencesStore prefManager;
    public final TornetraDatabase database;
    public final AuthStorage sessionStorage;
    public final PreferenceStore localStateRepository;

    public LogoutImpl(
            PreferencesStore prefManager,
            TornetraDatabase tornetraDatabase,
            FirebaseMessaging firebaseInstance,
            AuthStorage sessionStorage,
            PreferenceStore localStateRepository
    ) {
        this.prefManager = prefManager;
        this.database = tornetraDatabase;
        this.sessionStorage = sessionStorage;
        this.localStateRepository = localStateRepository;
    }

    @Override
    public Completable clearCache() {
        // Deferred: nothing is cleared until the Completable is subscribed, and then it runs on
        // the subscriber's scheduler.
        return Completable.fromAction(() -> {
            clearSession();
        });
    }

    @Override
    public void clearSession() {
        sessionStorage.clear();
        prefManager.clear();
    }

    @Override
    public void logout() {
        // Returns at once; clearing goes on in the background.
        clearDb().subscribe();
    }

    @Override
    public Completable clearDb() {
        // Preferences are cleared before tables; if either throws, the Completable ends with that
        // error and any later step is skipped.
        return Completable.fromAction(() -> {
            localStateRepository.clear();
            database.clearAllTables();
        }).subscribeOn(Schedulers.io());
    }
}
