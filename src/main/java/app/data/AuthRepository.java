/*
 * Exchanges a redirect URL for account data and stores it. authByUrl asks the delegate source to
 * fetch data for the URL. On success, saveAuthData writes the vendor and login, reports both to
 * the message listener, and stores the token. Only after that does the database-clearing
 * completable from the logout helper run. A failed fetch skips both the writes and the clearing.
 */
package app.data;

import auth.storage.AuthStorage;

import app.velrador.VelraDorParser;
import app.velrador.VelraDorSource;

import app.remote.DeviceApi;

import app.session.Logout;
import app.session.MessageListener;

import app.diary.entity.AuthEntity;
import app.diary.entity.AuthPersistEntity;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

public final class AuthRepository implements DeviceApi {

    public final AuthStorage userSession;

    public final VelraDorSource velraDorDelegate;

    public final MessageListener crashlyticUserInfoLogger;

    public final Logout dataCleaner;

    public AuthRepository(AuthStorage userSession, VelraDorSource velraDorDelegate, MessageListener crashlyticUserInfoLogger, Logout dataCleaner) {
        Intrinsics.checkNotNullParameter(userSession, "userSession");
        Intrinsics.checkNotNullParameter(velraDorDelegate, "velraDorDelegate");
        Intrinsics.checkNotNullParameter(crashlyticUserInfoLogger, "crashlyticUserInfoLogger");
        Intrinsics.checkNotNullParameter(dataCleaner, "dataCleaner");
        this.userSession = userSession;
        this.velraDorDelegate = velraDorDelegate;
        this.crashlyticUserInfoLogger = crashlyticUserInfoLogger;
        this.dataCleaner = dataCleaner;
    }

    /**
     * Writes the persisted vendor/login pair before the token entity, so both stores hold values
     * from the same fetched record. The AuthEntity receives only the token; its other value is
     * left to the constructor default.
     */
    public static final void saveAuthData(AuthRepository this$0, VelraDorParser.VelraDorData it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AuthStorage authStorage = this$0.userSession;
        authStorage.setAuthPersistEntity(new AuthPersistEntity(it.getVendor(), it.getLogin()));
        this$0.crashlyticUserInfoLogger.showWarning(it.getVendor());
        this$0.crashlyticUserInfoLogger.showMessage(it.getLogin());
        authStorage.setAuthEntity(new AuthEntity(it.getToken(), null, 2, null));
    }

    @Override // app.remote.DeviceApi
    public Completable authByUrl(String redirectUrl) {
        Intrinsics.checkNotNullParameter(redirectUrl, "url");
        AuthRepository this$0 = this;
        // clearDb() is called here while the chain is assembled, but the Completable it returns is
        // subscribed only after the fetch succeeds and saveAuthData returns. ignoreElement drops
        // the fetched data, so the caller sees only completion or the first error.
        Completable completable = this$0.velraDorDelegate.fetchAuthData(redirectUrl).doOnSuccess(data -> saveAuthData(this$0, data))
                .ignoreElement().andThen(this$0.dataCleaner.clearDb());
        Intrinsics.checkNotNullExpressionValue(completable, "velraDorDelegate.authByUr…en(dataCleaner.clearDb())");
        return completable;
    }
}
