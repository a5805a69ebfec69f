/*
 * Static holder for one lazily created j_2 instance and an optional background HandlerThread, both
 * guarded by the same lock object, plus abstract bind and unbind hooks. getInstance takes its
 * looper from the handler thread or from the context's main looper, depending on useHandlerThread.
 */
package gms.internal;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

public abstract class GoogleApiManager
{
    public static HandlerThread handlerThread = null;
    public static final Object lock = new Object();
    public static com.google.android.gms.common.internal.j_2 instance = null;
    public static int clientVersion = 4225;
    /**
     * Read only when the instance is first created; changing it afterwards does not affect the
     * cached instance.
     */
    public static boolean useHandlerThread;


    public static GoogleApiManager getInstance(Context context) {
        Object object = lock;
        synchronized(object){
            // Calling getOrCreateHandlerThread here while holding the lock works because Java
            // monitors are reentrant on the same object.
            if (instance == null)
                instance = new com.google.android.gms.common.internal.j_2(context.getApplicationContext(), useHandlerThread ? getOrCreateHandlerThread().getLooper() : context.getMainLooper());
        }
        return instance;
    }

    public static HandlerThread getOrCreateHandlerThread() {
        Object object = lock;
        synchronized(object){
            HandlerThread currentThread = handlerThread;
            if (currentThread != null)
                return currentThread;
            // Created and started at most once while the lock is held, so concurrent callers share
            // one thread.
            handlerThread = new HandlerThread("GoogleApiHandler", 9);
            handlerThread.start();
            return handlerThread;
        }
    }

    public static int getClientVersion()
    {
        return clientVersion;
    }

    public abstract boolean bindService(ConnectionConfig config, ServiceConnection serviceConnection, String s, Executor executor);

    public final void unbindService(String str, String str1, int i, ServiceConnection serviceConnection, String s, boolean b2) {
        unbindService(new ConnectionConfig(str, str1, i, b2), serviceConnection, s);
    }

    public abstract void unbindService(ConnectionConfig config, ServiceConnection serviceConnection, String s);

}
