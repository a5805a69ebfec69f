/*
 * Computes a SHA1 digest of an installed package's signing certificate, read through the package
 * manager wrapper.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import com.google.android.gms.common.wrappers.Wrappers;

public class AppSignatureUtils {

    @Deprecated
    public static byte[] getSignatureDigest(Context context, String packageName) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when no package with that name is installed.
        PackageInfo packageInfo = Wrappers.packageManager(context).getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        // Only a package with exactly one signature is hashed; no signatures or several give null.
        if (packageInfo.signatures != null && packageInfo.signatures.length == 1) {
            MessageDigest messageDigest = getMessageDigest("SHA1");
            if (messageDigest != null) {
                return messageDigest.digest(packageInfo.signatures[0].toByteArray());
            }
        }

        return null;
    }

    public static MessageDigest getMessageDigest(String algorithm) {
        // Tries getInstance twice and returns null, rather than throwing, when the algorithm is
        // unavailable both times.
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                if (messageDigest != null) {
                    return messageDigest;
                }
            } catch (NoSuchAlgorithmException ignored) {
            }
        }

        return null;
    }
}
