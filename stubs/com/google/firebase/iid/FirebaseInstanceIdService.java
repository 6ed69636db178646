/*
 * Stands in for Firebase's FirebaseInstanceIdService, part of a push service that cannot be had: a
 * Service whose onTokenRefresh is called when the token changes: here when the service is started
 * with action com.google.firebase.INSTANCE_ID_EVENT (as the manifest declares), e.g. by a test after
 * FirebaseInstanceId.setToken. startSync(Context) would start the service's sync for a new token:
 * with no push service there is nothing to fetch, so it does nothing.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    /** Starts fetching a new token: nothing to fetch from here. */
    public static void startSync(Context context) {
    }

    /** Called when the token has changed. */
    public void onTokenRefresh() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseInstanceId.getInstance().app.attach(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.firebase.INSTANCE_ID_EVENT".equals(intent.getAction())) {
            onTokenRefresh();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
