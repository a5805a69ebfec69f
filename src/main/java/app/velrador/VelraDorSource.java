/*
 * The returned Single does its checks once per subscriber. It fails with InvalidSessionException
 * when the url lacks the marker or any parsed field is empty.
 */
package app.velrador;

import io.reactivex.Single;

import exceptions.InvalidSessionException;

/**
 * Проверяет url, извлекает из него данные авторизации через делегат и выдаёт их
 */
public final class VelraDorSource {
    public final VelraDorParser parser;

    public VelraDorSource(VelraDorParser parseVelraDorDelegate) {
        this.parser = parseVelraDorDelegate;
    }

    public final Single<VelraDorParser.VelraDorData> fetchAuthData(String url) {
        return Single.create(it -> {

            // Each isDisposed guard stops a second onError once an earlier check has ended the
            // Single; the closing onSuccess is then ignored by the emitter.
            if (!parser.hasAuthParams(url)
                    && !it.isDisposed()) {
                it.onError(new InvalidSessionException(null, 1, null));
            }

            VelraDorParser.VelraDorData data = parser.parse(url);

            // parse empties all three fields when any parameter is missing, so such a url fails
            // first at this login check.
            if (data.getLogin().length() == 0
                    && !it.isDisposed()) {
                it.onError(new InvalidSessionException(null, 1, null));
            }

            if (data.getToken().length() == 0
                    && !it.isDisposed()) {
                it.onError(new InvalidSessionException(null, 1, null));
            }

            if (data.getVendor().length() == 0
                    && !it.isDisposed()) {
                it.onError(new InvalidSessionException(null, 1, null));
            }

            it.onSuccess(data);
        });

    }
}
