/*
 * Checks that fetching auth data from a sign-in page URL fails with InvalidSessionException when
 * any one of the token, vendor or login query parameters is missing.
 */
package app.velrador;

import exceptions.InvalidSessionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VelraDorSourceTest {
    @Test
    public void missingTokenVendorOrLoginFails() {
        VelraDorSource source = new VelraDorSource(new VelraDorParser());
        // The trailing question mark lets each case append only its query string.
        String page = "http://127.0.0.1:8080/websignin/done?";

        // Token missing.
        source.fetchAuthData(page + "vendor=school1&login=petrov").test().assertError(InvalidSessionException.class);
        // Vendor missing.
        source.fetchAuthData(page + "token=T&login=petrov").test().assertError(InvalidSessionException.class);
        // Login missing.
        source.fetchAuthData(page + "token=T&vendor=school1").test().assertError(InvalidSessionException.class);
    }
}
