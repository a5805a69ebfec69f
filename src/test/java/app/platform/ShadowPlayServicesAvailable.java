/*
 * Shadows GoogleApiAvailability so that the availability check answers SUCCESS for any context,
 * letting tests take the path where Play Services are present.
 */
package app.platform;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Play Services present, which Robolectric never has. Needs
 * {@code @Config(instrumentedPackages = "com.google.android.gms.common")}.
 */
@Implements(GoogleApiAvailability.class)
public class ShadowPlayServicesAvailable {
    @Implementation
    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
