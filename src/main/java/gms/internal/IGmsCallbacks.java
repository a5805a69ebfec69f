/*
 * Binder callbacks reporting the outcome of a service request: success with a service binder plus
 * a Bundle or zzi config, or failure with a status.
 */
package gms.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.zzi;

public interface IGmsCallbacks extends IInterface {
  public abstract void onPostInitComplete(int statusCode, IBinder service, Bundle params);

  public abstract void onPostInitCompleteWithConfig(int statusCode, IBinder service, zzi config);

  public abstract void onPostInitFailed(int statusCode, Bundle params);
}
