/*
 * Stands in for Firebase's FirebaseApp, part of a push service that cannot be had: only what
 * K2FirebaseIDService reaches through FirebaseInstanceId's field app: getApplicationContext(),
 * known once one of the app's Firebase services has been created.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private Context applicationContext;

    /** The application's context; null until a Firebase service has been created. */
    public Context getApplicationContext() {
        return applicationContext;
    }

    /** Called by the Firebase services as they are created. */
    public void attach(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
