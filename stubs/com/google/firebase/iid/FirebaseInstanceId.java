/*
 * Stands in for Firebase's FirebaseInstanceId, part of a push service that cannot be had: it holds
 * the app's current push token, with what K2FirebaseIDService reaches: getStoredToken() (the stored
 * token, null when there is none) and app (the FirebaseApp). No push service issues tokens here: the token
 * is none until setToken gives one (e.g. a test, standing in for the service).
 */
package com.google.firebase.iid;

import com.google.firebase.FirebaseApp;

import unnamed.InstanceIdToken;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    public final FirebaseApp app = new FirebaseApp();
    private volatile InstanceIdToken token;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** The stored token, or null when there is none. */
    public InstanceIdToken getStoredToken() {
        return token;
    }

    /** Stores the current push token (null for none), as the push service would issue it. */
    public void setToken(String token) {
        this.token = token == null ? null : new InstanceIdToken(token);
    }
}
