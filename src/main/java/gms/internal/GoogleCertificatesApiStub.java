/*
 * Base for local implementations of IGoogleCertificatesApi, with a static helper that turns a
 * binder into an interface object.
 */
package gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import com.google.android.gms.internal.common.zzb;

public abstract class GoogleCertificatesApiStub extends zzb implements IGoogleCertificatesApi {
  public static IGoogleCertificatesApi asInterface(IBinder binder) {
    // A null binder yields null rather than a proxy.
    if (binder == null)
      return null;
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
    return (iInterface instanceof IGoogleCertificatesApi) ? (IGoogleCertificatesApi)iInterface : new GoogleCertificatesApiProxy(binder);
  }

  protected GoogleCertificatesApiStub() {
    super(null);
  }
}
