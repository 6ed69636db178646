/*
 * Handles instance ID token refresh. It reads the stored token, starts a sync when the token is
 * missing or expired, and saves the token under FIREBASE_TOKEN, where it may be null. It sends the
 * token to the server only when a session exists and the network is up.
 */
package com.tallenor.android.notifications;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import unnamed.AccountPreferences;
import unnamed.InstanceIdToken;
import unnamed.NetworkClient;
import unnamed.Session;
import unnamed.ShopApiCalls;
import unnamed.TokenType;

public class K2FirebaseIDService extends FirebaseInstanceIdService {

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onTokenRefresh() {
        FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();

        InstanceIdToken tokenHolder = firebaseInstanceId.getStoredToken();

        // The sync is started to obtain a fresh token, but the value saved below is still the one
        // read above.
        if(tokenHolder == null || tokenHolder.isExpired(TokenType.DEFAULT)) {
            FirebaseInstanceIdService.startSync(firebaseInstanceId.app.getApplicationContext());
        }

        // Get updated InstanceID token.
        String refreshedToken = tokenHolder == null? null: tokenHolder.token;
        Log.d("MyFirebaseIIDService", "Refreshed token received");
        AccountPreferences.getInstance().preferences
                .edit()
                .putString("FIREBASE_TOKEN", refreshedToken)
                .apply();

        // Without a session or network the token is kept only in the preferences; the upload
        // result is not observed.
        if(Session.load() != null && NetworkClient.isNetworkAvailable())
            ShopApiCalls.updateFirebaseToken(refreshedToken)
                    .subscribe();
    }

}
